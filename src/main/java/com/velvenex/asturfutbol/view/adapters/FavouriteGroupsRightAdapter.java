/*
 * Backs an AdapterView list of favourite group names; each row shows one name and reports taps to
 * the home presenter by position. getView reuses convertView and keeps a holder in the view's tag,
 * so the text view lookup happens once per inflated row. setList replaces the contents inside a
 * runnable posted to the main looper, so it can be called from any thread, but the new names
 * appear only after that runnable runs.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class FavouriteGroupsRightAdapter extends BaseAdapter {

    private List<String> favs;

    private HomePresenterFacade presenterFacade;


    /**
     * Inflater of the activity this adapter was constructed with.
     */
    private LayoutInflater inflater = null;



    public FavouriteGroupsRightAdapter(Activity ctx, HomePresenterFacade presenterFacade, List<String> favs) {
        // Keeps the caller's list itself, not a copy, so setList later clears and refills that
        // same list.
        this.favs=favs;
        this.presenterFacade=presenterFacade;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return favs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the group name; the name is only reachable through favs.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vista = convertView;
        ViewHolder holder;
        // Only a fresh inflation looks up the text view; a reused row takes its holder from the
        // tag set here.
        if(convertView==null){
            vista = inflater.inflate(R.layout.listitem_favourite_right, parent, false);
            holder = new ViewHolder();
            holder.grupoNameTextView = (TextView) vista.findViewById(R.id.grupoNameTextView);
            vista.setTag(holder);
        }else{
            holder = (ViewHolder) vista.getTag();
        }
        holder.grupoNameTextView.setText(favs.get(position));

        // The listener is replaced on each call and captures this call's position, so a reused row
        // reports the position it now shows.
        vista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenterFacade!=null){
                    presenterFacade.favouriteEntitySelected(position);
                }
            }
        });

        return vista;
    }


    public static class ViewHolder {

        public TextView grupoNameTextView;

    }

    /**
     * The contents are copied into the existing list. The copy and the redraw are posted together
     * to the main looper, so they run on a later main-thread pass and not inside this call.
     */
    public void setList(final ArrayList<String> favs) {
        // Actualizamos
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(FavouriteGroupsRightAdapter.this.favs!=null){
                    FavouriteGroupsRightAdapter.this.favs.clear();
                }else{
                    FavouriteGroupsRightAdapter.this.favs = new ArrayList<>();
                }
                // favs is read when the runnable runs, so any change the caller makes to the
                // passed list before then is what gets shown.
                FavouriteGroupsRightAdapter.this.favs.addAll(favs);
                notifyDataSetChanged();
            }
        });
    }
}
