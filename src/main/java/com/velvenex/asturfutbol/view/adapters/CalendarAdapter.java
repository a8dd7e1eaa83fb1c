/*
 * Shows a calendar of matches in a RecyclerView: each row holds the names and crests of the two
 * teams, and a header is shown for each jornada value. The constructor and setList flatten a list
 * of lists into one flat list, and every position-based method indexes that flat list. The
 * presenter facade supplies crest URLs and receives taps on team names. Rows are inflated from
 * listitem_calendar and headers from listitem_calendar_header, using the inflater taken from the
 * activity.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Calendar;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragmentPresenterFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements StickyHeaderAdapter<CalendarAdapter.HeaderHolder> {

    /**
     * Flat list of all matches. The nesting of the input lists is dropped, so index i here is
     * adapter position i.
     */
    private ArrayList<Calendar> calendarios = new ArrayList<>();
    private Context ctx;
    private CalendarFragmentPresenterFacade presenterFacade;
    /**
     * Each adapter keeps the inflater of its own activity. It is set in the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * Example: input [[a, b], [c]] gives calendarios [a, b, c], so getItemCount is 3 and position
     * 2 is c. ctx must be an Activity because its layout inflater service is fetched here.
     */
    public CalendarAdapter(Activity ctx, CalendarFragmentPresenterFacade presenterFacade, List<List<Calendar>> calendarios) {

        for (List<Calendar> lst : calendarios) {
            for (Calendar c : lst) {
                this.calendarios.add(c);
            }
        }
        this.presenterFacade = presenterFacade;
        this.ctx = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the contents in place and then redraws every row. An empty outer list leaves the
     * adapter empty. The argument must not be null, because the loops iterate it directly.
     */
    public void setList(List<List<Calendar>> calendarios) {
        if (this.calendarios != null) {
            this.calendarios.clear();
        } else {
            this.calendarios = new ArrayList<>();
        }

        for (List<Calendar> lst : calendarios) {
            for (Calendar c : lst) {
                this.calendarios.add(c);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.listitem_calendar, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Binds the names, crests and click handlers for the match at position i. Each crest is chosen
     * the same way for the local and the visiting team.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final Calendar calendario = calendarios.get(i);
        viewHolder.localNameTextView.setText(String.format("%s", calendario.getEqLocalName()));
        viewHolder.visNameTextView.setText(String.format("%s", calendario.getEqVisName()));

        // The presenter's URL is used first. An empty string from it means it has none, so the URL
        // stored on the calendar entry is used instead.
        String escLocal = this.presenterFacade.getUrlTeam(calendario.getEqLocalID());

        if (escLocal.equals("")) {
            escLocal = calendario.getUrlLocal();
        }

        // Teams without a crest get the bundled placeholder image
        if (escLocal.contains("sinescudo")) {
            Glide
                    .with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(viewHolder.imgLocalCalendar);
        } else {
            // Any other URL is fetched through Glide, with the bundled sinescudo drawable shown
            // while loading and kept if loading fails. Both branches apply CircleTransformGlide
            // before display.
            Glide
                    .with(ctx)
                    .load(escLocal)
                    .error(R.drawable.sinescudo)
                    .placeholder(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(viewHolder.imgLocalCalendar);
        }


        // Same choice as for the local team: the presenter URL first, then the entry's visiting
        // URL, then the sinescudo check below.
        String escVisit = this.presenterFacade.getUrlTeam(calendario.getEqVisitanteID());

        if (escVisit.equals("")) {
            escVisit = calendario.getUrlVisitante();
        }

        if (escVisit.contains("sinescudo")) {
            Glide
                    .with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(viewHolder.imgVisCalendar);
        } else {
            Glide
                    .with(ctx)
                    .load(escVisit)
                    .error(R.drawable.sinescudo)
                    .placeholder(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(viewHolder.imgVisCalendar);
        }
        // Listeners are set on every bind, so a recycled holder reports the team of the row now
        // shown and not of an earlier one; the final calendario is captured for this. The null
        // check skips the call when no facade was given.
        viewHolder.localNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (presenterFacade != null) {
                    presenterFacade.teamSelected(calendario.getEqLocalID());
                }

            }
        });
        viewHolder.visNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (presenterFacade != null) {
                    presenterFacade.teamSelected(calendario.getEqVisitanteID());
                }

            }
        });
    }

    public void clear() {
        if (calendarios != null) {
            this.calendarios.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return calendarios.size();
    }

    /**
     * Rows with the same jornada share a header id, so consecutive matches of one jornada sit
     * under one header.
     */
    @Override
    public long getHeaderId(int pos) {
        return calendarios.get(pos).getJornada();
    }

    @Override
    public CalendarAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.listitem_calendar_header, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * Builds the header text from the jornada and match date of the row at pos. For example,
     * jornada 7 becomes "Jornada 7 (dd/MM/yyyy)", with that row's date written in the default
     * locale.
     */
    @Override
    public void onBindHeaderViewHolder(CalendarAdapter.HeaderHolder viewholder, int pos) {
        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        String time = s.format(calendarios.get(pos).getPartidoDate());
        viewholder.headerTextView.setText(String.format(Locale.getDefault(), "Jornada %d (%s)", calendarios.get(pos).getJornada(), time));
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular match.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Holds the one header text view, found with findViewById rather than through ButterKnife.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }


    /**
     * Row views bound by ButterKnife in the constructor. The field names must match the binding
     * class, which writes them and clears them on unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLocalCalendar)
        ImageView imgLocalCalendar;

        @BindView(R.id.imgVisCalendar)
        ImageView imgVisCalendar;

        @BindView(R.id.visTeamNameTextView)
        TextView visNameTextView;

        @BindView(R.id.localTeamNameTextView)
        TextView localNameTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
