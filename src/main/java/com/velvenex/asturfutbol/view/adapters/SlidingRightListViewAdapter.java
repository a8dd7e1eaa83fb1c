/*
 * Lists section names in a side menu and passes the tapped position to the home presenter.
 * compFaseGrupo is fixed at construction and picks which presenter call a tap makes: competition,
 * phase or group selection. Any other value makes taps do nothing. Rows are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;
import com.velvenex.asturfutbol.view.activity.home.HomePresenter;

import java.util.ArrayList;
import java.util.List;

public class SlidingRightListViewAdapter extends BaseAdapter implements View.OnClickListener{
    private HomePresenterFacade homePresenter;
    /**
     * Inflater of the activity this adapter was constructed with.
     */
    private LayoutInflater inflater=null;
    private List<String> secciones;


    /**
     * Compared with HomePresenter.COMPETITIONS, PHASES and GROUPS when a row is tapped.
     */
    private int compFaseGrupo;

    public SlidingRightListViewAdapter(Activity a, HomePresenterFacade homePresenter, List<String> secciones, int compFaseGrupo) {
        // Copies the names, so later changes to the caller's list don't alter the menu.
        this.secciones = new ArrayList<>(secciones);
        this.compFaseGrupo = compFaseGrupo;
        this.homePresenter = homePresenter;

        inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return secciones.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    public static class ViewHolder{
        public TextView seccionTitle;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its title view is looked up
        // once and cached in the tag, so later binds skip findViewById.
        if(convertView==null) {
            convertView = inflater.inflate(R.layout.listitem_slidingmenu_right_listview, parent, false);
            holder = new ViewHolder();
            holder.seccionTitle = (TextView) convertView.findViewById(R.id.seccion_title);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder)convertView.getTag();


        holder.seccionTitle.setText(secciones.get(position));

        // A new listener is set on every call, so a recycled row reports its current position
        // rather than the one it was first built for. A null presenter turns the tap into a no-op.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(homePresenter != null) {
                    if(compFaseGrupo == HomePresenter.COMPETITIONS)
                        homePresenter.competitionSelected(position);
                    else if (compFaseGrupo == HomePresenter.PHASES)
                        homePresenter.phaseSelected(position);

                    else if(compFaseGrupo == HomePresenter.GROUPS)
                        homePresenter.groupSelected(position);
                }

            }
        });
        return convertView;
    }

    @Override
    public void onClick(View view) {

    }
}
