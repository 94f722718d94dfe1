/*
 * Shows each OtherAppBean as a system list row whose text is the bean's toString, which is its
 * name. The row's icon comes from the bean's imageUrl. Each getView call starts a new thread that
 * downloads and decodes the image, then hands the bitmap back to the UI thread through the
 * ImageView's post.
 */
package com.evviria.ringtonecutter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.evviria.ringtonecutter.bean.OtherAppBean;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class OtherAppAapter extends ArrayAdapter<OtherAppBean> {

    public OtherAppAapter(Context context, ArrayList<OtherAppBean> list) {
        // Inside activity_list_item, the view android.R.id.text1 receives each item's toString
        // text.
        super(context, android.R.layout.activity_list_item, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ImageView icon = row.findViewById(android.R.id.icon);
        String imageUrl = getItem(position).imageUrl;
        new Thread(() -> {
            try (InputStream in = new URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only be touched on the UI thread, so the bitmap is set via post rather
                // than from this worker thread.
                icon.post(() -> icon.setImageBitmap(bitmap));
            } catch (Exception e) {
                // The row stays without an icon.
            }
        }).start();
        return row;
    }
}
