/*
 * Shows a screen with a banner ad, a horizontal strip of top headlines and a two-column grid built
 * from AppConst.TAG_DE. onCreate looks up the two RecyclerViews first, then loads the banner,
 * starts the asynchronous headline request and fills the grid. The grid is ready at once, while
 * the strip gets its adapter only when the request succeeds. A failed request leaves the strip
 * without an adapter, and a response with four or fewer articles gives it an empty list.
 */
package com.belvabex.rhv.koreannws;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.belvabex.rhv.koreannws.helper.adapter.HeaderAdapter;
import com.belvabex.rhv.koreannws.helper.adapter.KoreanAdapterEntr;
import com.belvabex.rhv.koreannws.helper.bd.AppConst;
import com.belvabex.rhv.koreannws.helper.data.KoRInterface;
import com.belvabex.rhv.koreannws.helper.data.KoRTClient;
import com.belvabex.rhv.koreannws.helper.help.RecDecoration;
import com.belvabex.rhv.koreannws.helper.model.Article;
import com.belvabex.rhv.koreannws.helper.model.PJClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinActivity extends AppCompatActivity {

   private AdView adView;
   private RecyclerView _recylerHeader,_recylerM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_layout);

        // The initialization listener does nothing, and the banner request in initBanner is issued
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // init must run first, because setMainAdapter and the headline callback both use the
        // RecyclerView fields it assigns.
        init();
        initBanner();
        getHead();
        setMainAdapter();


    }

    private void initBanner() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void init() {
        _recylerHeader=findViewById(R.id.header_join_recyler);
        _recylerM=findViewById(R.id.join_recy_main);
    }

    private void setMainAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),2);
        _recylerM.setItemAnimator(new DefaultItemAnimator());
        _recylerM.setHasFixedSize(true);
        // The 2 passed here matches the span count of the grid manager above, with 20 dp converted
        // to pixels by AppConst.dpPx.
        _recylerM.addItemDecoration(new RecDecoration(2, AppConst.dpPx(20,this),true));
        _recylerM.setNestedScrollingEnabled(false);
        _recylerM.setLayoutManager(manager);
        _recylerM.setAdapter(new HeaderAdapter(AppConst.TAG_DE,getApplicationContext()));
    }

    private void getHead() {
        KoRInterface korInterface=KoRTClient.getRetrofit(AppConst.BASEURL)
                .create(KoRInterface.class);

        // The key comes from AppConst.getRandomApi() for this one request.
        Call<PJClass> call=korInterface.getTopHeadlines(AppConst.COUNTRY, AppConst.getRandomApi());

        call.enqueue(new Callback<PJClass>() {
            @Override
            public void onResponse(Call<PJClass> call, Response<PJClass> response) {

                PJClass pjc=response.body();
                // body() is only dereferenced after the success check, so an unsuccessful response
                // ends the callback without touching the strip.
                if (response.isSuccessful()){

                    List<Article> articles=pjc.getArticles();

                    List<Article>articleList=new ArrayList<>();
                    Random rnd=new Random();
                    // Five picks are drawn with replacement, so one article can appear more than
                    // once; with 20 articles, for example, each pick is an index in 0..19. With
                    // four or fewer articles nothing is picked and the strip gets an empty list.
                    if (articles.size()>4){
                        for (int a=0;a<5;a++){
                            articleList.add(articles.get(rnd.nextInt(articles.size())));
                        }
                    }

                    setDataENTRecylere(_recylerHeader,articleList);
                }
            }

            // Network failures are ignored, which leaves the header strip with no adapter.
            @Override
            public void onFailure(Call<PJClass> call, Throwable t) {

            }
        });


    }

    /**
     * Sets up the given RecyclerView as a horizontal, non-reversed list of the picked articles,
     * passing the activity itself along with the application context.
     */
    private void setDataENTRecylere(RecyclerView recylerENT, List<Article> body) {


        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        recylerENT.setHasFixedSize(true);
        recylerENT.setItemAnimator(new DefaultItemAnimator());
        recylerENT.setNestedScrollingEnabled(false);
        recylerENT.setLayoutManager(manager);
        recylerENT.setAdapter(new KoreanAdapterEntr(getApplicationContext(), body, JoinActivity.this));
    }
}
