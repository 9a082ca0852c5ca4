/*
 * Shared static helpers and constants: dp-to-pixel conversion, trimming a timestamp to hours and
 * minutes, random choice among three API keys, and category arrays read in parallel.
 */
package com.belvabex.rhv.koreannws.helper.bd;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.belvabex.rhv.koreannws.R;

import java.util.Random;

public class AppConst
{
    public static int dpPx(int dp, AppCompatActivity activity) {
        Resources r = activity.getResources();
        // applyDimension returns a float, and rounding gives the nearest whole pixel, so 10 dp at
        // density 2.0 becomes 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public static String getDate(String inputDate)
    {
        // Keeps the text after the first "T" split on colons, so "aT09:30:00" yields "09:30";
        // input without a "T" throws ArrayIndexOutOfBoundsException.
        String[] currentTime = inputDate.split("T")[1].split(":");

        return (currentTime[0] + ":" + currentTime[1]);
    }

    public static String getRandomApi()
    {
        String[] apiList = {API1, API2, API3};

        Random random = new Random();

        return apiList[random.nextInt(apiList.length)];
    }



    /**
     * Index i in TAG_Category, TAG_DE and TAG_PIC describes the same category, so the three arrays
     * must keep equal length and order.
     */
    public static String[]  TAG_Category =    {  "top-headlines","business"       ,"sports"   ,     "health"           ,"technology"           , "entertainment"};
    public static String[]  TAG_DE =        {"주요 헤드라인"  , "사업"           ,"스포츠"    ,       "건강"            ,"기술"                 , "오락"           };  //açıklaması
    public static int[]    TAG_PIC =        {R.drawable.headline, R.drawable.bussines, R.drawable.sports, R.drawable.health, R.drawable.tech, R.drawable.enterta};

    //önemli api ve url
    public static final   String API1 = "YOUR_NEWSAPI_KEY_1";
    public static final  String API2 = "YOUR_NEWSAPI_KEY_2";
    public static final  String API3 = "YOUR_NEWSAPI_KEY_3";
    public static final  String BASEURL = "https://newsapi.org/v2/";
    public static final  String COUNTRY = "kr"; // Ülkeyi değiştir
    public static final String TAG_URL = "URL123";
    public static final String TAG_NAME = "NS3";
}
