/*
 * Feeds a ViewPager with one full-size promotional image per AdsObject. Each page is inflated,
 * added to the container and returned as its own key, so isViewFromObject checks identity and
 * destroyItem removes that same view. Tapping a page passes the item's package name to the hosting
 * activity.
 */
package com.SolteTor.ImageEditor.VideoEditor.pagerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SolteTor.ImageEditor.VideoEditor.BaseAppCompat;
import com.SolteTor.ImageEditor.VideoEditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrono.mylibs.ConfigLibs;
import com.galrono.mylibs.json.AdsObject;

import java.util.List;

public class ImageSlideAdapter extends PagerAdapter {

    /**
     * Page count and page contents both come from this list, so position indexes it directly.
     */
    private List<AdsObject> listAds;
    private Context mContext;

    public ImageSlideAdapter(Context mContext, List<AdsObject> listAds) {
        this.mContext = mContext;
        this.listAds = listAds;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        // Inflate the View from the xml called adapter_pager_item.xml
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_pager_item, container, false);

        ImageView mImageView = (ImageView) view.findViewById(R.id.image_display);

        // Declared final so the click listener below can capture this page's own item.
        final AdsObject itemData = listAds.get(position);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompat) mContext).showDetailApp(itemData.getPackagename());
            }
        });

        // The view has to be added to the container here because PagerAdapter expects
        // instantiateItem to attach the page itself.
        container.addView(view);
        // The stored image path is relative and gets prefixed with ConfigLibs.urlImage; a
        // half-size thumbnail is shown first, then the full image, center-cropped.
        Glide.with(mContext).load(ConfigLibs.urlImage + itemData.getUrlImage()).thumbnail(0.5f).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        return view;
    }

    @Override
    public int getCount() {
        return listAds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returned the page view itself as the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
