/*
 * List adapter that shows promoted apps, each built from one string split on "@@@" into an icon
 * name, a store package id and a label. Each row shows the icon, loaded with Picasso, and the
 * label. Tapping the row opens the app's Play Store page. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.zalvetro.girlsgenerationkeyboard.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetro.girlsgenerationkeyboard.R;
import com.squareup.picasso.Picasso;

public class adapterExitAd extends BaseAdapter {
    private Context context;
    private LayoutInflater l_Inflater;
    private String[] data;

    public adapterExitAd(Context context, String[] data) {
        this.data = data;
        this.l_Inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up child views only for a new row; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.adapter_exit_ad, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.imgAdImage);
            holder.text = convertView.findViewById(R.id.txtAdText);
            holder.relClick = convertView.findViewById(R.id.relClickHere);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Field 0 names the icon file, field 1 is the package id and field 2 is the shown text.
        final String[] array_data = data[i].split("@@@");
        Picasso.get().load("http://apps.example/icon/" + array_data[0] + ".png").into(holder.image);

        holder.text.setText(array_data[2]);

        // Set again on every bind so a recycled row opens its current item, whose fields the
        // listener captures.
        holder.relClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlPlayStore = "https://play.google.com/store/apps/details?id=" + array_data[1];
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlPlayStore));
                context.startActivity(i);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RelativeLayout relClick;
        TextView text;
        ImageView image;
    }
}
