/*
 * Fills article rows from the main_row_three layout, each with an image, a date and source line,
 * the title, and a category label in a fixed color, and opens WebActivity for the tapped article.
 * The constructor starts loading one interstitial ad. setIntent then either shows that ad and
 * opens the page from its dismissal or show-failure callback, or opens the page directly when the
 * interstitialAd field is still null. The field is the only state the load callback, the click
 * handler and the show callbacks share.
 */
package com.belvabex.rhv.koreannws.helper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.belvabex.rhv.koreannws.R;
import com.belvabex.rhv.koreannws.WebActivity;
import com.belvabex.rhv.koreannws.helper.bd.AppConst;
import com.belvabex.rhv.koreannws.helper.model.Article;

import java.util.List;

public class KoreaAdapterTwo extends RecyclerView.Adapter<KoreaAdapterTwo.MViewHolder> {
    private Context context;
    /**
     * Kept as the caller's list, not copied, so changes to it appear only after the adapter is
     * notified of them.
     */
    private List<Article> articleRTList;
    private AppCompatActivity _activity;
    private String category;
    private int catColor;
    private InterstitialAd interstitialAd;


    /**
     * Takes its parameters in a different order from KoreaAdapterMOne: context comes first and the
     * activity third. context inflates rows and starts WebActivity, while the activity loads and
     * hosts the ad.
     */
    public KoreaAdapterTwo(Context context,
                           List<Article> articleRTList,
                           AppCompatActivity activity,
                           String category,
                           int catColor) {

        this.context = context;
        this.articleRTList = articleRTList;
        _activity=activity;
        this.category=category;
        this.catColor=catColor;
        // Run after every field is set, since the load needs _activity; until its callback fires,
        // taps open the page without an ad.
        fillAds();
    }

    /**
     * Requests one interstitial per adapter instance. The field becomes non-null only in
     * onAdLoaded, and the callback set at each show nulls it again when showing fails or the ad
     * is dismissed.
     */
    private void fillAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous; the interstitialAd field is written only from the two callbacks below.
        InterstitialAd.load(_activity,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
               interstitialAd=ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        interstitialAd=null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        interstitialAd=null;
                    }
                });
            }

            // After a failed load the field stays null, so every tap from this adapter opens the
            // page directly.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                interstitialAd=null;
            }
        });
    }

    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_row_three,parent,false);
        return new MViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Final so the click listener keeps this row's article; each bind installs a new listener,
        // which keeps recycled cards pointing at the current item.
        final Article article = articleRTList.get(position);
        Picasso.get().load(article.getUrlToImage())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.noimage)
                .into(holder._image);

        // Example output: "<formatted date> - <source name>"; a null getSource() throws
        // NullPointerException here.
        holder._date.setText(AppConst.getDate(article.getPublishedAt())+" - "+ article.getSource().getName());
        holder._title.setText(article.getTitle());
        holder._category.setText(category);
        // catColor is a color int applied as-is, and both the label and its color are the same on
        // every row.
        holder._category.setTextColor(catColor);

        holder._cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(article);
            }
        });
    }

    private void setIntent(Article article) {
        // Final because the dismissal and failure callbacks may start it after this method
        // returns. The new-task flag lets a non-activity context start it.
        final Intent webIntent = new Intent(context, WebActivity.class);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webIntent.putExtra(AppConst.TAG_URL, article.getUrl());
        webIntent.putExtra(AppConst.TAG_NAME, article.getSource().getName());
        // When an ad is held, the page launch is deferred to the dismissal or show-failure
        // callback. Setting that callback here replaces the load-time one for this show.
        if (interstitialAd!=null){
            interstitialAd.show(_activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The ad is spent after one show, so the field is cleared before the page
                    // opens and later taps skip the ad path.
                    interstitialAd=null;
                    context.startActivity(webIntent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd=null;
                    context.startActivity(webIntent);
                }
            });
        }else {
            // Reached when no ad has loaded yet, the load failed, or the one ad was already used.
            context.startActivity(webIntent);
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return articleRTList.size();
    }

    /**
     * Caches the card and its four child views per inflated row; the card itself receives the tap.
     */
    protected class MViewHolder extends RecyclerView.ViewHolder {
        private CardView _cardView;
        private ImageView _image;
        private TextView _date;
        private TextView _title;
        private TextView _category;


        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            _cardView = itemView.findViewById(R.id.main_content_row_three);
            _image = itemView.findViewById(R.id.main_content_row_three_image_one);
            _date = itemView.findViewById(R.id.main_content_row_three_text_date_one);
            _title = itemView.findViewById(R.id.main_content_row_three_text_content_one);
            _category = itemView.findViewById(R.id.main_content_row_three_text_category_one);
        }
    }
}
