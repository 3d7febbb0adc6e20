/*
 * Supplies grid cells, each showing one image and one title string resource, pairing customImage
 * and customTitle by position.
 */
package com.norsalix.onlineshoppingindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonCustomAdapter extends BaseAdapter
{
    int customImage[];
    int customTitle[];
    Context context;
    private LayoutInflater inflater=null;
    public CommonCustomAdapter(Context context, int[] customImage, int[] customTitle) {
        this.context = context;
        this.customImage = customImage;
        this.customTitle = customTitle;
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * The count comes from customTitle, so customImage must have at least as many entries or
     * getView fails for the extra positions.
     */
    public int getCount() {
        return customTitle.length;
    }
    /**
     * Both the item and its id are just the position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;
        // Each call inflates a new row, and the Holder is filled only for this call.
        rowView = inflater.inflate(R.layout.common_list, null);

        holder.img=rowView.findViewById(R.id.commonImage);
        holder.txtName=rowView.findViewById(R.id.commonName);

        holder.img.setImageResource(customImage[position]);
        // customTitle holds string resource ids, so setText(int) looks up the text.
        holder.txtName.setText(customTitle[position]);

        return rowView;
    }

    public class Holder
    {
        ImageView img;
        TextView txtDescription;
        TextView txtName;
    }
}
