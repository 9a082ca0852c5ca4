/*
 * Shows one news section chosen by the int extra under AppConst.TAG_NAME. It sets the toolbar
 * title from AppConst.TAG_DE, fetches top headlines for index 0 or a category for indices 1 to 5,
 * and renders the articles in main_content_one_recyler. The same index selects the category string
 * from AppConst.TAG_Category, the colour from the category_color resource array and the layout
 * helper that runs. Requests are asynchronous, so the list is filled only when a response
 * succeeds, and a failure leaves it empty.
 */
package com.belvabex.rhv.koreannws;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.rhv.koreannws.helper.adapter.KoreaAdapterMOne;
import com.belvabex.rhv.koreannws.helper.adapter.KoreaAdapterTwo;
import com.belvabex.rhv.koreannws.helper.bd.AppConst;
import com.belvabex.rhv.koreannws.helper.data.KoRInterface;
import com.belvabex.rhv.koreannws.helper.data.KoRTClient;
import com.belvabex.rhv.koreannws.helper.help.RecDecoration;
import com.belvabex.rhv.koreannws.helper.model.Article;
import com.belvabex.rhv.koreannws.helper.model.PJClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and shared by both request methods, so every request of this activity
     * uses the same key.
     */
    private String apiKey;
    private RecyclerView recylerOne;
    /**
     * Indexed by the same section number as AppConst.TAG_DE, and loaded before any request so the
     * callbacks can read it.
     */
    private int[]category_color;
    private Toolbar toolbar;
    private TextView _textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        category_color=getResources().getIntArray(R.array.category_color);

        apiKey = AppConst.getRandomApi();

        // Init must come before the toolbar and title setup below, which use the views it finds.
        Init();
        // The default is 6 when no extra is given, and 6 only selects a title because neither
        // branch below handles it.
        int tag_int_news = getIntent().getIntExtra(AppConst.TAG_NAME, 6);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        _textTitle.setText(AppConst.TAG_DE[tag_int_news]);

        // Index 0 loads headlines and 1..5 load a category; any other value leaves the list
        // without an adapter.
        if (tag_int_news == 0) {
            getHead();
        } else
        if (tag_int_news > 0 && tag_int_news < 6) {
            getCategory(AppConst.TAG_Category[tag_int_news], tag_int_news);
        }
    }

    private void Init() {
        recylerOne = findViewById(R.id.main_content_one_recyler);
        toolbar = findViewById(R.id.toolbar_main);
        _textTitle=findViewById(R.id.text_tool);

    }

    private void getHead() {
        KoRInterface korInterface=KoRTClient.getRetrofit(AppConst.BASEURL)
                .create(KoRInterface.class);

        Call<PJClass> call=korInterface.getTopHeadlines(AppConst.COUNTRY, apiKey);

        call.enqueue(new Callback<PJClass>() {
            @Override
            public void onResponse(Call<PJClass> call, Response<PJClass> response) {

                PJClass pjc=response.body();
                if (response.isSuccessful()){

                    List<Article> articles=pjc.getArticles();

                    // Headlines use the two-column grid of setDataOne with the label and colour at
                    // index 0.
                    setDataOne(articles,recylerOne, AppConst.TAG_DE[0],category_color[0]);
                }
            }

            @Override
            public void onFailure(Call<PJClass> call, Throwable t) {

            }

        });
    }

    /**
     * type is the same section index as the one used to pick category, so the callback can choose
     * the layout from it. Indices 1, 3 and 5 use a spaced two-column grid with KoreaAdapterTwo, 2
     * uses the grid with KoreaAdapterMOne, and 4 uses a single vertical column.
     */
    private void getCategory(String category, int type) {

        KoRInterface korInterface = KoRTClient.getRetrofit(AppConst.BASEURL)
                .create(KoRInterface.class);

        Call<PJClass> call = korInterface.getCategori(AppConst.COUNTRY, category, apiKey);

        call.enqueue(new Callback<PJClass>() {
            @Override
            public void onResponse(Call<PJClass> call, Response<PJClass> response) {

                PJClass pjc = response.body();

                if (response.isSuccessful()) {

                    List<Article> articles = pjc.getArticles();

                    // There is no default case, since onCreate calls getCategory only for indices
                    // 1 to 5.
                    switch (type){
                        case 1:
                            setDataThreeRecylere(recylerOne, articles, AppConst.TAG_DE[1], AppConst.TAG_Category[1],category_color[1]);
                            break;
                        case 2:
                            setDataOne(articles,recylerOne,AppConst.TAG_DE[2],category_color[2]);
                            break;
                        case 3:
                            setDataThreeRecylere(recylerOne, articles, AppConst.TAG_DE[3], AppConst.TAG_Category[3],category_color[3]);
                            break;
                        case 4:
                            setDataTwoRecylere(recylerOne, articles, AppConst.TAG_DE[4], AppConst.TAG_Category[4],category_color[4]);
                            break;
                        case 5:
                            setDataThreeRecylere(recylerOne, articles, AppConst.TAG_DE[5], AppConst.TAG_Category[5],category_color[5]);
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<PJClass> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a two-column grid with 10 dp of decoration spacing, filled by KoreaAdapterTwo with
     * the section label and colour.
     */
    private void setDataThreeRecylere(RecyclerView recylerThree, List<Article> articleList, String label, String category,int color) {

        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);

        recylerThree.setHasFixedSize(true);
        recylerThree.setItemAnimator(new DefaultItemAnimator());
        recylerThree.addItemDecoration(new RecDecoration(2, dpPx(10), true));
        recylerThree.setNestedScrollingEnabled(false);
        recylerThree.setLayoutManager(manager);
        recylerThree.setAdapter(new KoreaAdapterTwo(getApplicationContext(), articleList, MainActivity.this,label,color));
    }

    //method for recyler two's
    private void setDataTwoRecylere(RecyclerView recyl, List<Article> articleList, String label, String category,int color) {

        // Builds a vertical list with no item decoration, so rows lack the spacing that the grid
        // layouts add.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);

        recyl.setHasFixedSize(true);
        recyl.setItemAnimator(new DefaultItemAnimator());
        recyl.setNestedScrollingEnabled(false);
        recyl.setLayoutManager(manager);
        recyl.setAdapter(new KoreaAdapterTwo(getApplicationContext(), articleList, MainActivity.this, label,color));
    }

    /**
     * Builds a two-column grid filled by KoreaAdapterMOne. Each call adds another decoration, but
     * only one response per activity reaches here.
     */
    private void setDataOne(List<Article> body, RecyclerView recyl,String label,int color) {
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),2);

        recyl.setHasFixedSize(true);
        recyl.setItemAnimator(new DefaultItemAnimator());
        recyl.setNestedScrollingEnabled(false);
        recyl.setLayoutManager(manager);
        recyl.addItemDecoration(new RecDecoration(2,dpPx(10),true));
        recyl.setAdapter(new KoreaAdapterMOne(body,getApplicationContext(),label,color,MainActivity.this));
    }

    //setDp For Measuring
    private int dpPx(int dp)
    {
        // Converts dp to pixels using the display density and rounds to the nearest pixel; for
        // example, 10 dp at density 2.625 gives 26.25, which rounds to 26 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}
