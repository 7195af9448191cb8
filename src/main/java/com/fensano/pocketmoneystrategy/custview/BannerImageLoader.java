/*
 * Lets the banner library load each slide through Picasso, turning whatever path object it holds
 * into a URL string.
 */
package com.fensano.pocketmoneystrategy.custview;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf accepts any object, so a path that is not a String is loaded by its
        // toString text.
        Picasso.with(context).load(String.valueOf(path)).into(imageView);
    }
}
