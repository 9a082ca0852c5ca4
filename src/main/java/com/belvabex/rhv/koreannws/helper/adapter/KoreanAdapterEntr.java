/*
 * Lists entertainment articles in main_row_two rows, each showing an image, a fixed category
 * label, the formatted date and the title, and opens WebActivity with the URL and source name of
 * the tapped article. The constructor loads one interstitial with its own unit id string.
 * goActivity shows that ad first if the interstitialAd field holds it and opens the page from the
 * ad's callbacks; otherwise it opens the page at once.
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

public class KoreanAdapterEntr extends RecyclerView.Adapter<KoreanAdapterEntr.ENTHolder> {

    private Context context;
    private List<Article> articleList;
    private AppCompatActivity _activity;
    private InterstitialAd interstitialAd;

    /**
     * Unlike the other article adapters, this one takes no category or color; the label comes from
     * AppConst.
     */
    public KoreanAdapterEntr(Context context, List<Article> articleList, AppCompatActivity activity) {
        this.context = context;
        this.articleList = articleList;
        _activity=activity;
        // Starts the single asynchronous ad load; it uses _activity, so it must follow that
        // assignment.
        fillAds();
    }

    @Override
    public ENTHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_row_two,parent,false);
        return new ENTHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ENTHolder holder, int position) {
        final Article article = articleList.get(position);
        Picasso.get().load(article.getUrlToImage())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.noimage)
                .into(holder._image);
        // Every row shows the same label, taken from a fixed index of AppConst.TAG_DE, so that
        // array needs at least six entries.
        holder._category.setText(AppConst.TAG_DE[5]);
        // Only the date is shown here; the source name is not added to this line as in the other
        // adapters, but it still goes into the intent.
        holder._date.setText(AppConst.getDate(article.getPublishedAt()));
        holder._title.setText(article.getTitle());

        // Page change when user clicks on the news
        holder._content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    goActivity(article);
            }
        });
    }
    @Override
    public int getItemCount() {
        return articleList.size();
    }

    private void goActivity(Article article) {
        // Final so the ad callbacks can start it after this method returns; FLAG_ACTIVITY_NEW_TASK
        // permits starting from a non-activity context.
        final Intent _webIntent = new Intent(context, WebActivity.class);
        _webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _webIntent.putExtra(AppConst.TAG_URL, article.getUrl());
        _webIntent.putExtra(AppConst.TAG_NAME, article.getSource().getName());
        // If an ad is ready, WebActivity starts only after the ad is dismissed or fails to show.
        // The callback set below overrides the one from fillAds for this show.
        if (interstitialAd!=null){
            interstitialAd.show(_activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Nulling first means the next tap takes the direct path, since fillAds runs
                    // only once, from the constructor.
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
            // The direct path, taken when no ad has loaded, the load failed, or the ad was already
            // shown.
            context.startActivity(_webIntent);
        }
    }

    private void fillAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callbacks run later; before onAdLoaded fires, the field stays null and taps open the
        // page directly.
        InterstitialAd.load(_activity,"YOUR_ENTERTAINMENT_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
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

            // The field stays null after a failure and nothing retries, so this adapter shows no
            // ad.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                interstitialAd=null;
            }
        });
    }

    /**
     * Holds the card, image and three text views found once per inflated row; the card is the tap
     * target.
     */
    protected class ENTHolder extends RecyclerView.ViewHolder{
        private CardView _content;
        private ImageView _image;
        private TextView _category;
        private TextView _title;
        private TextView _date;

        public ENTHolder(@NonNull View itemView) {
            super(itemView);
            _content = itemView.findViewById(R.id.main_content_row_two_card);
            _image = itemView.findViewById(R.id.main_row_one_thumbnail);
            _category = itemView.findViewById(R.id.main_row_two_text_category);
            _title = itemView.findViewById(R.id.main_row_two_text_title);
            _date = itemView.findViewById(R.id.main_row_one_text_time);
        }
    }
}
