/*
 * Feeds crop cards into a RecyclerView. onCreateViewHolder inflates new_row_crop, the ViewHolder
 * caches its child views, and onBindViewHolder fills a card from the Crop at that position. The
 * card image is loaded by Picasso from the current server address plus a per-crop image name from
 * CropAdapterUtils. Tapping a card first enqueues a plots request for that crop, then passes the
 * crop and its image URL to the CropDelegate.
 */
package com.gallalix.progres.agronic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.callbacks.PlotsCallback;
import com.gallalix.progres.agronic.delegates.CropDelegate;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.retrofit.RetrofitManager;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;
import com.gallalix.progres.agronic.utils.CropAdapterUtils;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {

    private List<Crop> cropList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared helper that maps crop ids to image names and areas to hectare values.
     */
    private CropAdapterUtils cropAdapterUtils = new CropAdapterUtils();

    private CropDelegate delegate;

    public CropAdapter(Context context, List<Crop> cropList, CropDelegate cropDelegate) {
        this.cropList = cropList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.delegate = cropDelegate;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but with attachToRoot false, so layout params come from the
        // RecyclerView and the RecyclerView attaches the view itself.
        View convertView = inflater.inflate(R.layout.new_row_crop, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Crop crop = cropList.get(position);

        int id = crop.getID();

        // Rebuilt on every bind, so a change of the current IP in AgronicIPUtils affects only
        // cards bound after that change.
        String SERVER = AgronicIPUtils.shared().currentIP() + "api/v3/cultius/png/";
        // Averiguar que imagen es
        String image = cropAdapterUtils.cropImageIdForRequest(id);

        // The parts are joined with no separator: the IP prefix, the fixed path, then the image
        // name. The IP string must therefore end with a slash for the path to be well formed.
        String url_server = SERVER + image;

        Picasso.get().load(url_server).into(holder.ivCard);

        holder.tvcrop_name.setText(crop.getNombre());

        holder.tvSector.setText(String.format(context.getString(R.string.num_sectores), crop.getSectores()));
        // The area is truncated to int before conversion, so any fractional part is dropped, and a
        // null area throws here.
        holder.tvHectareas.setText(String.format(context.getString(R.string.hectareas), cropAdapterUtils.getHectareasFromArea(crop.getArea().intValue())));

        showState(crop.getActivo(), crop.getManual(), holder);

        // Añadimos listener en cada una de las tarjetas
        holder.lyCrop.setOnClickListener(v -> {
            // The plots request is asynchronous. Its result goes to PlotsCallback, and the
            // delegate is told of the selection without waiting for it.
            makePlotRequest(crop.getID());
            delegate.selected(crop, url_server);
        });
    }

    @Override
    public int getItemCount() {
        return cropList.size();
    }


    /**
     * Caches the card's child views once per inflated card, so binding does not repeat
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lyCrop;
        private ImageView ivCard;
        private TextView tvcrop_name;
        private TextView tvSector;
        private TextView tvHectareas;
        private ImageView crop_state;
        private ImageView crop_state_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyCrop = itemView.findViewById(R.id.lyCrop);
            ivCard = itemView.findViewById(R.id.ivCard);
            tvSector = itemView.findViewById(R.id.tvSector);
            crop_state = itemView.findViewById(R.id.crop_state);
            crop_state_1 = itemView.findViewById(R.id.crop_state_1);
            tvcrop_name = itemView.findViewById(R.id.tvcrop_name);
            tvHectareas = itemView.findViewById(R.id.tvHectareas);
        }
    }

    /**
     * Only three active/manual pairs are handled, and only active 1 with manual 0 resets both
     * icons. Any other pair, such
     * as active 0 and manual 1, leaves both icons as an earlier binding of this holder left them.
     * A null flag throws when unboxed.
     */
    private void showState(final Integer activo, final Integer manual, CropAdapter.ViewHolder holder){
        if(activo == 1 && manual == 0) {
            holder.crop_state.setImageResource(R.drawable.cultius_riego);
            holder.crop_state.setVisibility(View.VISIBLE);
            holder.crop_state_1.setVisibility(View.GONE);
        }
        else if(activo == 0 && manual == 0){
            holder.crop_state.setVisibility(View.GONE);
        }
        else if( activo == 1 && manual == 1){
            holder.crop_state_1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates a new RetrofitManager on each tap and sends the fixed key string, the current user
     * from UserManager and the crop id.
     */
    private void makePlotRequest(Integer id) {
        RetrofitManager manager = new RetrofitManager();
        manager.getPlots("API_KEY_PLACEHOLDER", UserManager.user, id).enqueue(new PlotsCallback());
    }

}
