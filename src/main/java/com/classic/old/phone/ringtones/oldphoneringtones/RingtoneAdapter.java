/*
 * Binds a list of RingtoneModel items to ringtone_card views in a RecyclerView. The constructor
 * picks a card colour for each position once, so a card keeps its colour when it is bound again.
 * Each bind sets the title, colour, corner radius and play or pause icon from the model. A tap on
 * the card is passed to one listener. A tap on the icon flips the model's flag, swaps the icon,
 * and then tells the second listener.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.Viewholder> {

    // creating variables for our ArrayList and context
    private final ArrayList<RingtoneModel> ringtoneModelList;
    private OnItemsClickListener listener;
    private OnItemsClickListener mediaPlayerListner;
    private Context context;
    /**
     * One colour per list position, sized to the list at construction. The list must not grow
     * afterwards, because onBindViewHolder indexes this array by position.
     */
    private int[] randomAndroidColor;

    // creating constructor for our adapter class
    public RingtoneAdapter(Context context, ArrayList<RingtoneModel> ringtoneModelList) {
        this.ringtoneModelList = ringtoneModelList;
        this.context = context;
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        randomAndroidColor = new int[ringtoneModelList.size()];
        for(int i=0;i< ringtoneModelList.size();i++){
            // Each position draws on its own, so colours can repeat. For example, 3 rows and 5
            // colours could give the indices 4, 0, 4. An empty colour array would make nextInt
            // throw.
            int randomAndroidColorPosition = new Random().nextInt(androidColors.length);
            randomAndroidColor[i]=androidColors[randomAndroidColorPosition];
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_card, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // setting data to our text view from our modal class.
        RingtoneModel model = ringtoneModelList.get(position);

        holder.textView.setText(model.getRingtoneTitle());
        holder.myCardView.setCardBackgroundColor(randomAndroidColor[position]);
        // below code is set to the corner radius
        // of our card background image.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        holder.myCardView.setRadius(radius);

        // The icon is set on every bind because a recycled holder still shows the icon of the row
        // it last held.
        if (!model.isPlayPause()) {
            holder.mediaPlayerView.setImageResource(R.drawable.card_play);
        } else {
            holder.mediaPlayerView.setImageResource(R.drawable.card_pause);
        }

        // The click handler uses the model captured at bind time. A missing listener makes the tap
        // do nothing.
        holder.myCardView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(model);
            }
        });

        // The model flag and the icon are flipped before the listener runs, so the listener sees
        // the new state.
        holder.mediaPlayerView.setOnClickListener(v -> {
            if (!model.isPlayPause()) {
                holder.mediaPlayerView.setImageResource(R.drawable.card_pause);
                model.setPlayPause(true);
            } else {
                holder.mediaPlayerView.setImageResource(R.drawable.card_play);
                model.setPlayPause(false);
            }
            if (mediaPlayerListner != null) {
                mediaPlayerListner.onItemClick(model);
            }
        });
    }

    public void setWhenClickListener(OnItemsClickListener listener) {

        this.listener = listener;
    }

    /**
     * Package-private, unlike setWhenClickListener, so only this package can register the play
     * callback.
     */
    void setWhenPlayClickListener(OnItemsClickListener mediaPlayerListner) {
        this.mediaPlayerListner = mediaPlayerListner;
    }

    /**
     * Both the card callback and the play callback use this one interface.
     */
    public interface OnItemsClickListener {
        void onItemClick(RingtoneModel item);
    }

    @Override
    public int getItemCount() {
        // returning the size of array list.
        return ringtoneModelList.size();
    }

    // View holder for a ringtone card.
    class Viewholder extends RecyclerView.ViewHolder {

        CardView myCardView;
        private TextView textView;
        private ImageView mediaPlayerView;

        /**
         * Views are looked up once per inflated card and reused on every bind.
         */
        Viewholder(View itemView) {

            super(itemView);
            // initializing our card view, text view and image view.
            myCardView = itemView.findViewById(R.id.idRingtoneCard);
            textView = itemView.findViewById(R.id.idCardTitle);
            mediaPlayerView = itemView.findViewById(R.id.idPlayer);

        }
    }
}
