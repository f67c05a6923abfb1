/*
 * Bottom tab bar shared by the plot screens: a subclass supplies the layout, and onCreate binds
 * every tab container, selection marker, icon and label from it. It then takes the API and manual
 * service singletons, links them and stores them on AgronicApplication. It resets the tab bar and
 * hides tabs by the current plot's model and options, then wires each tab to open its screen. The
 * views must exist in the layout before refreshTabElements runs, because it touches every one of
 * them.
 */
package com.gallalix.progres.agronic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallalix.progres.agronic.builders.ElementsBuilder;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.ManualService;

/**
 * Abstract base for activities that show the plot tab bar; subclasses supply the layout, the
 * activity used as the Intent context, and how to mark their own tab.
 */
public abstract class PlotsMenuActivity extends AppCompatActivity {
    /**
     * Built in onCreate with the application-wide context rather than this activity, so it is
     * available to subclasses once super.onCreate has returned.
     */
    protected ElementsBuilder elements_builder = null;
    protected AppCompatActivity current_activity = null;
    // Elements
    protected RelativeLayout general = null;
    protected RelativeLayout fertilizers = null;
    protected RelativeLayout sectors = null;
    protected RelativeLayout programs = null;
    protected RelativeLayout historic = null;
    protected RelativeLayout sensors = null;
    protected RelativeLayout problems = null;
    protected RelativeLayout conditions = null;
    protected RelativeLayout nebu = null;
    protected RelativeLayout mix = null;
    protected RelativeLayout pivots = null;
    /**
     * Horizontal scroll container that holds all the tab containers above; bound in onCreate only,
     * subclasses may use it.
     */
    protected HorizontalScrollView containerMenuBottom = null;
    // Selection indicators and icons
    protected View selected_general = null;
    /**
     * Selection markers under each tab; refreshTabElements sets all of them to GONE, and nothing
     * in this class makes them visible again.
     */
    protected View selected_fertilizers = null;
    protected View selected_sectors = null;
    protected View selected_programs = null;
    protected View selected_historic = null;
    protected View selected_sensors = null;
    protected View selected_problems = null;
    protected View selected_conditions = null;
    protected View selected_nebu = null;
    protected View selected_mix = null;
    protected View selected_pivots = null;
    /**
     * Tab icons, reset to their default drawables by refreshTabElements.
     */
    protected ImageView image_general = null;
    protected ImageView image_fertilizers = null;
    protected ImageView image_sectors = null;
    protected ImageView image_programs = null;
    protected ImageView image_historic = null;
    protected ImageView image_sensors = null;
    protected ImageView image_problems = null;
    protected ImageView image_conditions = null;
    protected ImageView image_nebu = null;
    protected ImageView image_mix = null;
    protected ImageView image_pivots = null;

    // Text views
    protected TextView t_general = null;
    /**
     * Tab labels, all painted general_grey by refreshTabElements.
     */
    protected TextView t_fertilizers = null;
    protected TextView t_sectors = null;
    protected TextView t_programs = null;
    protected TextView t_historic = null;
    protected TextView t_sensors = null;
    protected TextView t_problems = null;
    protected TextView t_conditions = null;
    protected TextView t_mix = null;
    protected TextView t_nebu = null;
    protected TextView t_pivots = null;

    // Service
    protected APIService api_service = null;
    /**
     * Both services come from getInstance, so every activity built on this class shares the same
     * two objects.
     */
    protected ManualService manual_service = null;

    // ------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById below, otherwise every lookup
        // returns null and refreshTabElements fails on the first view it touches.
        setContentView(getLayoutResourceId());
        elements_builder = new ElementsBuilder(AgronicApplication.context);

        // Rel layouts
        general = (RelativeLayout) findViewById(R.id.l_plots_tab_general);
        // Every lookup casts directly, so the subclass layout must contain each of these ids with
        // a matching view type.
        sectors = (RelativeLayout) findViewById(R.id.l_plots_tab_sectors);
        programs = (RelativeLayout) findViewById(R.id.l_plots_tab_programs);
        historic = (RelativeLayout) findViewById(R.id.l_plots_tab_historic);
        sensors = (RelativeLayout) findViewById(R.id.l_plots_tab_sensors);
        problems = (RelativeLayout) findViewById(R.id.l_plots_tab_problems);
        conditions = (RelativeLayout) findViewById(R.id.l_plots_tab_conditionants);
        fertilizers = (RelativeLayout) findViewById(R.id.l_plots_tab_fertilizers);
        mix = (RelativeLayout) findViewById(R.id.l_plots_tab_mix);
        nebu = (RelativeLayout) findViewById(R.id.l_plots_tab_nebu);
        pivots = (RelativeLayout) findViewById(R.id.l_plots_tab_pivots);

        // Menu
        containerMenuBottom = (HorizontalScrollView) findViewById(R.id.l_plot_tabs);

        // Selection indicators and icons
        selected_general = findViewById(R.id.tab_plots_general_selection);
        selected_sectors = findViewById(R.id.tab_plots_sectors_selection);
        selected_programs = findViewById(R.id.tab_plots_programs_selection);
        selected_historic = findViewById(R.id.tab_plots_historial_selection);
        selected_sensors = findViewById(R.id.tab_plots_sensors_selection);
        selected_problems = findViewById(R.id.tab_plots_problems_selection);
        selected_conditions = findViewById(R.id.tab_plots_conditionants_selection);
        selected_fertilizers = findViewById(R.id.tab_plots_fert_selection);
        selected_mix = findViewById(R.id.tab_plots_mix_selection);
        selected_nebu = findViewById(R.id.tab_plots_nebu_selection);
        selected_pivots = findViewById(R.id.tab_plots_pivots_selection);

        // Tab icon lookups; the conditions icon uses a t_ prefixed id, unlike the others.
        image_general = (ImageView) findViewById(R.id.l_plots_tab_general_icon);
        image_programs = (ImageView) findViewById(R.id.l_plots_tab_programs_icon);
        image_historic = (ImageView) findViewById(R.id.l_plots_tab_historic_icon);
        image_sectors = (ImageView) findViewById(R.id.l_plots_tab_sectors_icon);
        image_sensors = (ImageView) findViewById(R.id.l_plots_tab_sensors_icon);
        image_problems = (ImageView) findViewById(R.id.l_plots_tab_problems_icon);
        image_conditions = (ImageView) findViewById(R.id.t_plots_tab_condition_icon);
        image_fertilizers = (ImageView) findViewById(R.id.l_plots_tab_fertilizers_icon);
        image_mix = (ImageView) findViewById(R.id.l_plots_tab_mix_icon);
        image_nebu = (ImageView) findViewById(R.id.l_plots_tab_nebu_icon);
        image_pivots = (ImageView) findViewById(R.id.l_plots_tab_pivot_icon);

        // Texts
        t_general = (TextView) findViewById(R.id.t_general_text);
        t_programs = (TextView) findViewById(R.id.t_programs_text);
        t_historic = (TextView) findViewById(R.id.t_historic_text);
        t_sectors = (TextView) findViewById(R.id.t_sectors_text);
        t_sensors = (TextView) findViewById(R.id.t_sensor_text);
        t_problems = (TextView) findViewById(R.id.t_problems_text);
        t_conditions = (TextView) findViewById(R.id.t_conditionants_text);
        t_fertilizers = (TextView) findViewById(R.id.t_fertilizers_text);
        t_mix = (TextView) findViewById(R.id.t_mix_text);
        t_nebu = (TextView) findViewById(R.id.t_nebu_text);
        t_pivots = (TextView) findViewById(R.id.t_pivots_text);

        // ------------------------------------------------------------------------------------------

        // Service
        this.api_service = APIService.getInstance();
        this.manual_service = ManualService.getInstance();
        // The manual service is attached to the API service before either is published on
        // AgronicApplication, so code reading those statics gets an already linked pair.
        this.api_service.setManualService(this.manual_service);

        // Runs only after all views are bound, because it sets visibility, images and colours on
        // every field assigned above.
        refreshTabElements();

        // Each onCreate writes these statics again; since they are singletons, the value stays the
        // same.
        AgronicApplication.api_service = this.api_service;
        AgronicApplication.manual_service = this.manual_service;

        // LISTENERS

        sectors.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // CLEAR_TOP makes Android reuse an existing instance of the target screen in the
                // task and finish the activities above it, and NO_ANIMATION suppresses the
                // transition. Every tab listener below uses the same pair.
                Intent launch = new Intent(getCurrentActivity(), SectorsActivity.class);
                launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(launch);
            }
        });

        programs.setOnClickListener(v -> {
            // Before opening the programs screen, the shared selection is set back to program 1,
            // subprogram 0, so the screen starts there instead of at the last program viewed.
            SelectionsManager.programs_program = 1;
            SelectionsManager.programs_subprogram = 0;
            Intent launch = new Intent(getCurrentActivity(), ProgramsActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
        pivots.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), PivotsActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });

        historic.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), HistoricalActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });

        sensors.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), SensorsActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });

        problems.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), ProblemsActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
        conditions.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), ConditioningActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });

        general.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), PlotGeneralActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
        mix.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), MixActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
        nebu.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), NebuActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
        fertilizers.setOnClickListener(v -> {
            Intent launch = new Intent(getCurrentActivity(), FertActivity.class);
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
        });
    }

    // ------------------------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    // ------------------------------------------------------------------------------------------

    private void refreshTabElements() {
        // Step one makes every tab visible, so the rules below only need to hide tabs and a tab
        // hidden for a previous plot reappears.
        general.setVisibility(View.VISIBLE);
        fertilizers.setVisibility(View.VISIBLE);
        sectors.setVisibility(View.VISIBLE);
        programs.setVisibility(View.VISIBLE);
        historic.setVisibility(View.VISIBLE);
        sensors.setVisibility(View.VISIBLE);
        problems.setVisibility(View.VISIBLE);
        nebu.setVisibility(View.VISIBLE);
        conditions.setVisibility(View.VISIBLE);
        mix.setVisibility(View.VISIBLE);
        pivots.setVisibility(View.VISIBLE);

        // All selection markers are hidden; the subclass's markCurrentSelection is the intended
        // place to show its own.
        selected_general.setVisibility(View.GONE);
        selected_fertilizers.setVisibility(View.GONE);
        selected_sectors.setVisibility(View.GONE);
        selected_programs.setVisibility(View.GONE);
        selected_historic.setVisibility(View.GONE);
        selected_sensors.setVisibility(View.GONE);
        selected_problems.setVisibility(View.GONE);
        selected_nebu.setVisibility(View.GONE);
        selected_conditions.setVisibility(View.GONE);
        selected_mix.setVisibility(View.GONE);
        selected_pivots.setVisibility(View.GONE);

        // Every icon is set back to its default drawable, undoing any highlighted icon set
        // elsewhere.
        image_general.setImageResource(R.drawable.barrainferior2_icono_general);
        image_fertilizers.setImageResource(R.drawable.barrainferior2_icono_fertilizante);
        image_sectors.setImageResource(R.drawable.barrainferior2_icono_sectores);
        image_programs.setImageResource(R.drawable.barrainferior2_icono_programas);
        image_historic.setImageResource(R.drawable.barrainferior2_icono_historial);
        image_sensors.setImageResource(R.drawable.barrainferior2_icono_sensores);
        image_problems.setImageResource(R.drawable.barrainferior2_icono_anomalias);
        image_nebu.setImageResource(R.drawable.barrainferior2_icono_nebulizacion);
        image_conditions.setImageResource(R.drawable.barrainferior2_icono_condicionantes);
        image_mix.setImageResource(R.drawable.barrainferior2_icono_mezcla);
        image_pivots.setImageResource(R.drawable.barrainferior2_icono_pivot);

        // The colour is resolved through ContextCompat against the base context, and each label
        // gets the same grey.
        t_general.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_fertilizers.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_sectors.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_programs.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_historic.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_sensors.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_problems.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_nebu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_conditions.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_mix.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
        t_pivots.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));

        // With no selected plot the method stops here, so all eleven tabs stay visible.
        Plot current_plot = SelectionsManager.getInstance().currentPlot();

        if (current_plot != null) {
            // Only the first matching model applies because of the else-if chain. For example, a
            // 2500 or BIT plot loses nebulization, mix and fertilizers; a 4000 also loses
            // conditions and pivots; a 5500 loses only pivots; a 7000 loses conditions,
            // nebulization and pivots.
            if (current_plot.is2500() || current_plot.isBIT()) {
                nebu.setVisibility(View.GONE);
                mix.setVisibility(View.GONE);
                fertilizers.setVisibility(View.GONE);
            } else if (current_plot.is4000()) {
                nebu.setVisibility(View.GONE);
                conditions.setVisibility(View.GONE);
                mix.setVisibility(View.GONE);
                fertilizers.setVisibility(View.GONE);
                pivots.setVisibility(View.GONE);
            } else if (current_plot.is5500()) {
                pivots.setVisibility(View.GONE);
            } else if (current_plot.is7000()) {
                conditions.setVisibility(View.GONE);
                nebu.setVisibility(View.GONE);
                pivots.setVisibility(View.GONE);
            }
            // When options exist they decide conditions, fertilizers, nebulization, mix and pivots
            // outright and override the model rules. For example, a 4000 plot with
            // getOpcionPivots() equal to 1 shows pivots again, and a 5500 with getOpcionMezcla()
            // equal to 0 hides mix.
            if (current_plot.getPlotOptions() != null) {
                // Zero means the option is off and the tab is hidden; any other value, including
                // negatives, shows it.
                if (current_plot.getPlotOptions().getOpcionCondicionantes() == 0)
                    conditions.setVisibility(View.GONE);
                else
                    conditions.setVisibility(View.VISIBLE);
                if (current_plot.getPlotOptions().getOpcionFertilizantes() == 0)
                    fertilizers.setVisibility(View.GONE);
                else
                    fertilizers.setVisibility(View.VISIBLE);
                if (current_plot.getPlotOptions().getOpcionNebulizacion() == 0)
                    nebu.setVisibility(View.GONE);
                else
                    nebu.setVisibility(View.VISIBLE);
                if (current_plot.getPlotOptions().getOpcionMezcla() == 0)
                    mix.setVisibility(View.GONE);
                else
                    mix.setVisibility(View.VISIBLE);
                if (current_plot.getPlotOptions().getOpcionPivots() == 0)
                    pivots.setVisibility(View.GONE);
                else
                    pivots.setVisibility(View.VISIBLE);
            }
        }

    }

    // ------------------------------------------------------------------------------------------
    protected abstract AppCompatActivity getCurrentActivity();

    /**
     * Must name a layout that contains every view id looked up in onCreate; it is read first,
     * before any view is bound.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Declared for subclasses to show their own selection state; this class does not call it.
     */
    protected abstract void markCurrentSelection();


}
