/*
 * Binds a list of articles into rows showing a thumbnail, a date and source line, the title, and a
 * category label in a caller-chosen color, and opens WebActivity with the article URL and source
 * name when a row is tapped. Construction starts loading one interstitial ad through the activity.
 * The interstitialAd field is the state shared by the load callback, the click path and the show
 * callbacks: when it holds an ad, goActivity shows it and opens the page from the ad's callbacks,
 * and when it is null the page opens at once.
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

public class KoreaAdapterMOne extends RecyclerView.Adapter<KoreaAdapterMOne.MOneHolder> {

    public KoreaAdapterMOne(List<Article> articles, Context context, String category, int catColor, AppCompatActivity activity) {
        this.articles = articles;
        this.context = context;
        this.category = category;
        this.catColor=catColor;
        _activity=activity;
        // Called last because the load reads _activity. The ad arrives asynchronously, so taps
        // made before it loads open the page with no ad.
        fillAds();
    }

    private List<Article> articles;
    private Context context;
    private AppCompatActivity _activity;
    private String category;
    /**
     * Passed straight to setTextColor, so it must be a resolved ARGB color value, not a color
     * resource id.
     */
    private int catColor;
    /**
     * Null until onAdLoaded stores an ad, and null again once a show is dismissed or fails;
     * goActivity checks it to choose between the ad path and a direct launch.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads a single interstitial into the field. Nothing here loads another, so each adapter
     * instance offers at most that one ad. The field stays null until a load succeeds, and the
     * callback set at each show clears it if showing fails or the ad is dismissed.
     */
    private void fillAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The request is asynchronous; neither callback runs before the constructor returns, so
        // the field starts out null.
        InterstitialAd.load(_activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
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

            // A failed load leaves the field null for the rest of this adapter's life, since
            // nothing requests another ad.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                interstitialAd=null;
            }
        });
    }

    @Override
    public MOneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_row_one, parent, false);
        return new MOneHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MOneHolder holder, int position) {
        // Captured as final so the click listener opens this row's article; the listener is
        // replaced on every bind, so a recycled holder never keeps an old article.
        final Article article = articles.get(position);

        Picasso.get().load(article.getUrlToImage())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.noimage)
                .into(holder.imageView);
        // Produces text such as "<formatted date> - <source name>"; an article whose getSource()
        // returns null throws NullPointerException here and again on click.
        holder.textDate.setText(AppConst.getDate(article.getPublishedAt()) + " - " + article.getSource().getName());
        holder.textTitle.setText(article.getTitle());
        // Every row gets the same label and color, since both come from the constructor rather
        // than the article.
        holder.textCategory.setText(category);
        holder.textCategory.setTextColor(catColor);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              goActivity(article);
            }
        });
    }

    private void goActivity(Article article) {
        // Final so the show callbacks can launch it later; the new-task flag allows starting from
        // a context that is not an Activity.
        final Intent _webIntent = new Intent(context, WebActivity.class);
        _webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _webIntent.putExtra(AppConst.TAG_URL, article.getUrl());
        _webIntent.putExtra(AppConst.TAG_NAME, article.getSource().getName());
        // With an ad ready, the page opens once the ad is dismissed or fails to show. The callback
        // set below replaces the one set at load for this show.
        if (interstitialAd!=null){
            interstitialAd.show(_activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the field before launching means later taps in this adapter go
                    // straight to the page, because no replacement ad is loaded.
                    interstitialAd=null;
                    context.startActivity(_webIntent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd=null;
                    context.startActivity(_webIntent);
                }
            });
        }else {
            context.startActivity(_webIntent);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the same count; an empty list gives 0 rows.
        if(articles.size() == 0) {
            return 0;
        }
        else return articles.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets their contents;
     * the content group is the tap target.
     */
    protected class MOneHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textDate;
        private TextView textTitle;
        private ViewGroup content;
        private TextView textCategory;


        public MOneHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.main_row_one_thumbnail);
            textDate = itemView.findViewById(R.id.main_row_one_text_time);
            textTitle = itemView.findViewById(R.id.main_row_one_text_title);
            content = itemView.findViewById(R.id.main_row_oneContent);
            textCategory = itemView.findViewById(R.id.main_row_one_text_category);
        }
    }
}
