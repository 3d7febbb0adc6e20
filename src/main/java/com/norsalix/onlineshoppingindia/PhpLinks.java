/*
 * Builds one URL per category by appending a fixed script path to a base address, which the
 * shop.server system property can override; MainActivity gives each URL to the fragment for its
 * category.
 */
package com.norsalix.onlineshoppingindia;

public class PhpLinks {

	/**
	 * Read once per PhpLinks instance, with the literal default used when the property is unset.
	 * The base must end in a slash, because each URL below is plain concatenation with no
	 * separator.
	 */
	public final String SERVER_IP_ADDRESS = System.getProperty("shop.server", "http://www.shopserver.example/online_shopping/");
	
	/**
	 * These must stay below SERVER_IP_ADDRESS: instance fields initialize in textual order, and
	 * reading it by simple name before its declaration does not compile.
	 */
	public final String SHOPPING_URL =SERVER_IP_ADDRESS + "getShopping.php/result";
	public final String RECHARGE_URL =SERVER_IP_ADDRESS + "getRecharge.php/result";
	public final String MOVIE_URL = SERVER_IP_ADDRESS+"getMovie.php/result";
	public final String TRAVEL_URL =SERVER_IP_ADDRESS + "getTravel.php/result";
	public final String FOOD_URL = SERVER_IP_ADDRESS+"getFood.php/result";
	public final String GROCERY_URL = SERVER_IP_ADDRESS+"getGrocery.php/result";
	public final String CLASSIFIED_URL =SERVER_IP_ADDRESS + "getClassifiedWeb.php/result";
	public final String HOME_SERVICES_URL = SERVER_IP_ADDRESS+"getHomeServices.php/result";
	public final String CAR_URL = SERVER_IP_ADDRESS+ "getCar.php/result";
	public final String REAL_ESTATE_URL = SERVER_IP_ADDRESS+"getRealEstate.php/result";
	public final String FINANCE_URL = SERVER_IP_ADDRESS+"getFinance.php/result";
	public final String FURNITURE_URL =SERVER_IP_ADDRESS + "getFurniture.php/result";
	public final String PRINTING_URL = SERVER_IP_ADDRESS+"getPrinting.php/result";
	public final String GIFT_FLOWER_URL = SERVER_IP_ADDRESS+"getGiftFlower.php/result";
	public final String COMPARE_URL = SERVER_IP_ADDRESS+"getCompare.php/result";
	public final String COUPON_URL =SERVER_IP_ADDRESS + "getCoupon.php/result";
	public final String BABY_URL = SERVER_IP_ADDRESS+"getBabyKids.php/result";
	public final String WOMEN_URL = SERVER_IP_ADDRESS+"getWomen.php/result";
}
