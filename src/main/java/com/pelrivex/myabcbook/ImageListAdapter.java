package com.pelrivex.myabcbook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists AppItem titles with an image loaded from each item's URL. The context must be an Activity
 * because getView casts it.
 */
public class ImageListAdapter extends ArrayAdapter {

    private int layoutResId;
    private Context context;
    private List<AppItem> items = new ArrayList<AppItem>();
    private static RequestQueue requestQueue;
    private ImageLoader imageLoader;

    public ImageLoader getImageLoader() {
        // The loader is built on the request queue, so the queue is created first.
        getRequestQueue();
        if (imageLoader == null) {
            // The 1 goes straight to BitmapLruCache's constructor, which measures entries in
            // kilobytes.
            imageLoader = new ImageLoader(requestQueue,  new BitmapLruCache(1));
        }
        return this.imageLoader;
    }

    public RequestQueue getRequestQueue() {
        // One queue for every adapter, so a recreated screen starts no further worker threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    //The only constructor.
    public ImageListAdapter(Context context, int layoutResourceId, List<AppItem> data) {
        super(context, layoutResourceId, data);
        layoutResId = layoutResourceId;
        this.context = context;
        // Keeps the caller's list rather than the empty one created at declaration, so getView
        // reads the same list passed to super.
        items = data;
        imageLoader = getImageLoader();
    }

    /**
     * Overriding this method allows us to
     * alter the layout of the ListView cells.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        //convertView refers to the view of our cell,
        //or a newly inflated cell, if necessary
        ViewHolder viewHolder;

        //Check for existing views to recycle (or don't)
        if(view == null) {

            //Get a reference to the context
            //Use the context to get an activity
            //that has a method to create a view
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            //Get XML from layout resource
            view = inflater.inflate(layoutResId, parent, false);

            //ViewHolder pattern avoids lots of calls to
            //findViewById() on scroll
            viewHolder = new ViewHolder();

            //Get pointers to children and store
            //the reference in viewHolder.
            viewHolder.titleView = view.findViewById(R.id.text);
            viewHolder.imageView = view.findViewById(R.id.image);

            //ViewHolder is saved as a tag in the
            //convertView
            view.setTag(viewHolder);
        } //if (view == null)
        else {
            //Our view exists, so recover the ViewHolder
            viewHolder = (ViewHolder)view.getTag();
        }

        //The view is good: Let's alter its data
        //Get data from items object
        AppItem item = items.get(position);

        //Set the text of viewHolder.titleView
        //to the item's name
        viewHolder.titleView.setText(item.getTitle());


        //Image ready to go
        viewHolder.imageView.setDefaultImageResId(R.mipmap.ic_launcher);

        // Every bind sets both the default image and the URL, so a recycled cell gets this
        // position's values rather than the previous item's.
        viewHolder.imageView.setImageUrl(item.getImageUrl(), imageLoader);

        return view;
    }//getView()

    //Here we set up some handles
    //for our data
    //This will be held in the ViewHolder pattern
    static class ViewHolder {
        TextView titleView;
        CustomNetworkImageView imageView;
    }

}//class ImageListAdapter
