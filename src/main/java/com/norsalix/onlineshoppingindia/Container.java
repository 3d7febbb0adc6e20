/*
 * Holds, for 18 categories, pairs of parallel int arrays of Android resource ids: drawable ids for
 * icons and string ids for their titles, matched by position. MainActivity reads one pair when a
 * navigation item is chosen and puts both arrays into a fragment's argument Bundle beside that
 * category's URL from PhpLinks. The arrays are instance fields, so each new Container builds its
 * own; they are public and not final, so any holder can replace or change them. Within a pair both
 * arrays must keep the same length and order, because the icon at index i is paired with the title
 * at index i.
 */
package com.norsalix.onlineshoppingindia;

public class Container {
	public final String SERVER_IP_ADDRESS = "http://www.shopserver.example/online_shopping/";
	
	/**
	 * Shopping icons, 18 entries, the category MainActivity shows when it first starts. The
	 * drawable at index 4 recurs in the recharge, movie and travel icon lists, and those at
	 * indexes 7 and 8 recur in the women and grocery lists.
	 */
	public int[] shoppingImage = new int[] {
            R.drawable.amazon,
            R.drawable.flipkart,
            R.drawable.snapdeal,
            R.drawable.shopclues,
            R.drawable.paytm,
            R.drawable.myntra,
            R.drawable.jabong,
            R.drawable.voonik,
            R.drawable.ask_me,
            R.drawable.yepme,
            R.drawable.naaptol,
            R.drawable.ebay,
            R.drawable.home_shop_18,
            R.drawable.rediff,
            R.drawable.zovi,
            R.drawable.fashion_and_you,
            R.drawable.india_times,
            R.drawable.shop_bazaar,
    };
	/**
	 * Titles for shoppingImage, also 18; inserting an entry here without the matching icon at the
	 * same index shifts every later title one place off its icon.
	 */
	public int[] shoppingTitle = new int[] {
            R.string.activity_title_amazon,
            R.string.activity_title_flipkart,
            R.string.activity_title_snapdeal,
            R.string.activity_title_shopclues,
            R.string.activity_title_paytm,
            R.string.activity_title_myntra,
            R.string.activity_title_jabong,
            R.string.activity_title_voonik,
            R.string.activity_title_askmebazaar,
            R.string.activity_title_yepme,
            R.string.activity_title_naaptol,
            R.string.activity_title_ebay,
            R.string.activity_title_homeshop18,
            R.string.activity_title_rediff,
            R.string.activity_title_zovi,
            R.string.activity_title_fashionandyou,
            R.string.activity_title_indiatimes,
            R.string.activity_title_shopbazaar,
    };
	
	/**
	 * Recharge icons, 5 entries; its partner is rechargeName rather than a field ending in Title,
	 * so a rename has to follow both names into MainActivity.
	 */
	public int[] rechargeImages = new int[] {
			R.drawable.paytm,
			R.drawable.mobikwik,
			R.drawable.freecharge,
			R.drawable.one_india,
			R.drawable.recharge_now,
	};
	/**
	 * Recharge titles, 5 entries in rechargeImages order; index 0 uses the same string id as index
	 * 4 of shoppingTitle, so editing that string changes both lists.
	 */
	public int[] rechargeName = new int[] {
			R.string.activity_title_paytm,
			R.string.activity_title_mobikwik,
			R.string.activity_title_freecharge,
			R.string.activity_title_oneindiarecharge,
			R.string.activity_title_rechargeitnow,
	};
	
	/**
	 * Movie icons, 5 entries; index 4 reuses the drawable at index 4 of shoppingImage.
	 */
	public int[] movieImage = new int[] {
            R.drawable.book_my_show,
            R.drawable.inox,
            R.drawable.pvr,
            R.drawable.big_cinemas,
            R.drawable.paytm,
    };
	/**
	 * Movie titles, 5 entries, position for position with movieImage.
	 */
	public int[] movieTitle = new int[] {
            R.string.activity_title_bookmyshow,
            R.string.activity_title_inox,
            R.string.activity_title_pvrcinemas,
            R.string.activity_title_bigcinemas,
            R.string.activity_title_paytm,
    };
	
	/**
	 * Travel icons, 14 entries, the second-longest list; its last entry reuses the drawable at
	 * index 4 of shoppingImage.
	 */
	public int[] travelImage = new int[] {
            R.drawable.make_my_trip,
            R.drawable.oyo,
            R.drawable.yatra,
            R.drawable.cleartrip,
            R.drawable.go_ibibo,
            R.drawable.expedia,
            R.drawable.thomas_cook,
            R.drawable.red_bus,
            R.drawable.agoda,
            R.drawable.trivago,
            R.drawable.via,
            R.drawable.ixigo,
            R.drawable.irctc,
            R.drawable.paytm,
    };
	/**
	 * Travel titles, 14 entries; index 13 shares the string id at index 4 of shoppingTitle.
	 */
	public int[] travelTitle = new int[] {
            R.string.activity_title_makemytrip,
            R.string.activity_title_oyo,
            R.string.activity_title_yatra,
            R.string.activity_title_cleartrip,
            R.string.activity_title_goibibo,
            R.string.activity_title_expedia,
            R.string.activity_title_thomascook,
            R.string.activity_title_redbus,
            R.string.activity_title_agoda,
            R.string.activity_title_trivago,
            R.string.activity_title_via,
            R.string.activity_title_ixigo,
            R.string.activity_title_irctc,
            R.string.activity_title_paytm,
    };
	
	/**
	 * Food icons, 9 entries.
	 */
	public int[] foodImage = new int[] {
            R.drawable.zomato,
            R.drawable.mcdonalds,
            R.drawable.dominos,
            R.drawable.haldiram,
            R.drawable.foodpanda,
            R.drawable.kfc,
            R.drawable.pizza_hut,
            R.drawable.just_eat,
            R.drawable.swiggy,
    };
	/**
	 * Food titles, 9 entries in foodImage order.
	 */
	public int[] foodTitle = new int[] {
            R.string.activity_title_zomato,
            R.string.activity_title_mcdonals,
            R.string.activity_title_dominos,
            R.string.activity_title_haldirams,
            R.string.activity_title_foodpanda,
            R.string.activity_title_kfc,
            R.string.activity_title_pizzahut,
            R.string.activity_title_justeat,
            R.string.activity_title_swiggy,
    };
	
	/**
	 * Grocery icons, 6 entries; index 1 reuses the drawable at index 8 of shoppingImage.
	 */
	public int[] groceryImage = new int[] {
            R.drawable.bigbasket,
            R.drawable.ask_me,
            R.drawable.patanjaliayurved,
            R.drawable.justdial,
            R.drawable.aaram_shop,
            R.drawable.nature_basket,
    };
	/**
	 * Grocery titles, 6 entries; index 1 shares the string id at index 8 of shoppingTitle.
	 */
	public int[] groceryTitle = new int[] {
            R.string.activity_title_bigbasket,
            R.string.activity_title_askmebazaar,
            R.string.activity_title_patanjali,
            R.string.activity_title_justdial,
            R.string.activity_title_aaramshop,
            R.string.activity_title_naturesbasket
    };
	
	/**
	 * Classified icons, 2 entries.
	 */
	public int[] classifiedWebImage = new int[] {
            R.drawable.olx,
            R.drawable.quikr,
    };
	/**
	 * Titles for classifiedWebImage, 2 entries.
	 */
	public int[] classifiedWebTitle = new int[] {
            R.string.activity_title_olx,
            R.string.activity_title_quikr,
    };
	
	/**
	 * Home-service icons, 2 entries, paired by index with homeServiceTitle.
	 */
	public int[] homeServiceImage = new int[] {
            R.drawable.urban_clap,
            R.drawable.house_joy,
    };
    public int[] homeServiceTitle = new int[] {
            R.string.activity_title_urbanclap,
            R.string.activity_title_housejoy,
    };
    
    /**
     * Car icons, 6 entries.
     */
    public int[] carImage = new int[] {
            R.drawable.carwale,
            R.drawable.car_dekho,
            R.drawable.car_trade,
            R.drawable.overdrive,
            R.drawable.gaadi,
            R.drawable.zigwheels,
    };
	/**
	 * Car titles, 6 entries; several ids here are spelled differently from the drawable names
	 * beside them, so the pairing rests on position alone, not on matching names.
	 */
	public int[] carTitle = new int[] {
            R.string.activity_title_carwala,
            R.string.activity_title_cardekho,
            R.string.activity_title_cartrade,
            R.string.activity_title_overdrive,
            R.string.activity_title_gaddi,
            R.string.activity_title_zigwhees,
    };
	
	/**
	 * Real-estate icons, 6 entries.
	 */
	public int[] realEstateImage = new int[] {
            R.drawable.magic_bricks,
            R.drawable.acres99,
            R.drawable.housing,
            R.drawable.makaan,
            R.drawable.common_floor,
            R.drawable.india_property,
    };
	/**
	 * Real-estate titles, 6 entries in realEstateImage order.
	 */
	public int[] realEstateTitle = new int[] {
            R.string.activity_title_magicbricks,
            R.string.activity_title_99acres,
            R.string.activity_title_housing,
            R.string.activity_title_makaan,
            R.string.activity_title_commonfloor,
            R.string.activity_title_indiaproperty,
    };
	
	/**
	 * Finance icons, 2 entries.
	 */
	public int[] financeImage = new int[] {
            R.drawable.policy_bazaar,
            R.drawable.paisa_bazaar,
    };
    /**
     * Finance titles, 2 entries.
     */
    public int[] financeTitle = new int[] {
            R.string.activity_title_policybazaar,
            R.string.activity_title_paisabazaar,
    };
    
    /**
     * Furniture icons, 3 entries.
     */
    public int[] furnitureImage = new int[] {
            R.drawable.pepper_fry,
            R.drawable.fab_furnish,
            R.drawable.urban_ladder,
    };
    /**
     * Furniture titles, 3 entries.
     */
    public int[] furnitureTitle = new int[] {
            R.string.activity_title_pepperfry,
            R.string.activity_title_fabfurnish,
            R.string.activity_title_urbanladder,
    };
    
    /**
     * Printing icons, 3 entries.
     */
    public int[] printingImage = new int[] {
            R.drawable.vistaprint,
            R.drawable.print_venue,
            R.drawable.prin_land,
    };
    /**
     * Printing titles, 3 entries; as with the car list, id spellings differ from the drawable
     * names, so only order links them.
     */
    public int[] printingTitle = new int[] {
            R.string.activity_title_visaprint,
            R.string.activity_title_printvenue,
            R.string.activity_title_printland,
    };
    
    /**
     * Gift and flower icons, 3 entries.
     */
    public int[] giftFlowerImage = new int[] {
            R.drawable.archies,
            R.drawable.book_my_flowers,
            R.drawable.fnp,
    };
    /**
     * Gift and flower titles, 3 entries.
     */
    public int[] giftFlowerTitle = new int[] {
            R.string.activity_title_archies,
            R.string.activity_title_bookmyflowers,
            R.string.activity_title_fernsnpetals,
    };
    
    /**
     * Icons for the compare category, 2 entries.
     */
    public int[] compareImage = new int[] {
            R.drawable.compare_raja,
            R.drawable.my_smart_price,
    };
    /**
     * Compare titles, 2 entries.
     */
    public int[] compareTitle = new int[] {
            R.string.activity_title_compareraja,
            R.string.activity_title_mysmartprice,
    };
    
    /**
     * Coupon icons, 5 entries.
     */
    public int[] couponImage = new int[] {
            R.drawable.coupon_dunia,
            R.drawable.coupon_raja,
            R.drawable.mydala,
            R.drawable.cashkaro,
            R.drawable.gopaisa,
    };
    /**
     * Coupon titles, 5 entries.
     */
    public int[] couponTitle = new int[] {
            R.string.activity_title_coupondunia,
            R.string.activity_title_couponraja,
            R.string.activity_title_mydala,
            R.string.activity_title_cashkaro,
            R.string.activity_title_gopaisa,
    };
    
    /**
     * Baby and kids icons, 3 entries.
     */
    public int[] babyKidsImage = new int[] {
            R.drawable.first_cry,
            R.drawable.babyoye,
            R.drawable.hopscotch,
    };
    /**
     * Baby and kids titles, 3 entries.
     */
    public int[] babyKidsTitle = new int[] {
            R.string.activity_title_firstcry,
            R.string.activity_title_babyoye,
            R.string.activity_title_hopscotch,
    };
    
    /**
     * Women category icons, 5 entries; index 0 reuses the drawable at index 7 of shoppingImage.
     */
    public int[] womenImage = new int[] {
            R.drawable.voonik,
            R.drawable.zivame,
            R.drawable.limeroad,
            R.drawable.nykaa,
            R.drawable.purplle,
    };
    /**
     * Women category titles, 5 entries; index 0 shares the string id at index 7 of shoppingTitle.
     */
    public int[] womenTitle = new int[] {
            R.string.activity_title_voonik,
            R.string.activity_title_zivame,
            R.string.activity_title_limeroad,
            R.string.activity_title_nykaa,
            R.string.activity_title_purplle,
    };
}
