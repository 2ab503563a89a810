/*
 * Builds the main screen of a name-day browser from a text asset whose lines are read as
 * month|day|names. onCreate creates the month buckets, loads the asset into allRows and
 * NamesSorted, then calls setScreen, which shows today's names, builds the swipeable month pages
 * and wires the search-by-name box and the day and month spinners. Search results are rebuilt by
 * scanning allRows again on every change. Much of the state is static (allRows, NamesSorted,
 * monthNames, todayID, thisMonthID), so the page fragments and the static widget path read what
 * this activity filled in. Each run stores today's entry in widgetJSON and broadcasts a widget
 * refresh.
 */
package com.fennelin.nimepaevad;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
	 /**
	  * Compile-time switch; setScreen loads the banner only when this is true and a network is
	  * available.
	  */
	 private static final boolean ShowAd = true;
	 /**
	  * Every line of the names asset, each expected as month|day|names; replaced by readNamesFile
	  * or loadStatic and scanned in full by every lookup.
	  */
	 public static String [] allRows;

    public ViewPager mPager;
    public PagerAdapter mPagerAdapter;
    /**
     * Set in onCreate; search results and month pages compare against these to paint today's row
     * green.
     */
    public static int todayID ;
    public static int thisMonthID;
    /**
     * Thirteen _month slots indexed by month number, so slot 0 stays unused and 1–12 hold the
     * parsed days; the page fragments read it directly.
     */
    public static ArrayList<_month> NamesSorted;
    /**
     * Index 0 is blank so month numbers 1–12 index it directly; onCreate swaps in the resource
     * array, and code that runs before any onCreate in the process sees these built-in names.
     */
    public static String [] monthNames = {"", "Jaanuar", "Veebruar", "Märts", "Aprill", "Mai", "Juuni", "Juuli", "August", "September", "Oktoober", "November", "Detsember"};
    public static ArrayList<String> namesByMonth = new ArrayList<>();
    /**
     * The "-" placeholder fails makeMonthSearch's \w check, so no date result shows until both
     * spinners have reported a selection.
     */
    public static String findDate = "-";
    public static String findMonth = "-";
    /**
     * Holds the "date" and "text" keys written by addWidgetData.
     */
    public static JSONObject widgetJSON = new JSONObject(); 
    
    LinearLayout appLayout;
    RelativeLayout top_bar;
    private AdView adView;
    
    Spinner day_input;
    Spinner month_input;
    EditText myTextBox;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must exist before readNamesFile, because namesToMonths writes into these slots; 13
        // entries allow month numbers 0 to 12.
        NamesSorted = new ArrayList<>();
        for (int i=0; i<13; i++){
        	NamesSorted.add(new _month());
        }
        
        Calendar calendar = Calendar.getInstance();
    	// Calendar.MONTH counts from 0, so adding 1 gives 1 for January, matching the asset's
    	// month field.
    	thisMonthID = (calendar.get(Calendar.MONTH)+1);
    	todayID = calendar.get(Calendar.DAY_OF_MONTH);
    	
    	//COOKIE POLICY
        cookie_policy mycookie = new cookie_policy();
		// The cookie dialog appears only when its own showDialog check returns true.
		if (mycookie.showDialog(this)) {
			FragmentManager fm = getSupportFragmentManager();
			mycookie.show(fm, "Cookie policy");
	}

    	
        //get month names in language
        monthNames = getResources().getStringArray(R.array.monthsForPages); 
        
        //get raw data - set
        allnamesData = readNamesFile("nimed_ee.txt");
        
        //OUTCOME
        setScreen();
        
        //RATE THIS
		app_rate_dialog mydialog = new app_rate_dialog();
		mydialog.getData(this);
		
        // The rate prompt needs both its own flag and a live connection.
        if (mydialog.showThis && isNetworkAvailable()){
        	FragmentManager fm = getSupportFragmentManager();
            mydialog.show(fm, "Rate this");
	      }
    
      //update widget
        Intent intent = new Intent(MainActivity.this, Widget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int [] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), Widget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
        
	      }
    
    /**
     * Looks up and binds every view of the current layout, which is why onConfigurationChanged
     * calls it again after re-inflating; the steps are: ad, today's text, month pages, name
     * search, spinners, then insets.
     */
    private void setScreen(){
        if (isNetworkAvailable() && ShowAd){
            adView = this.findViewById(R.id.myAdView);
            
            if (adView!=null){

	            adView.setVisibility(View.VISIBLE);
	            AdRequest adRequest = new AdRequest.Builder().build();
	            adView.loadAd(adRequest);
            }
            }
                  
        todayNames();
        
        //all months
        MakePages();
        
        //find by name - value
        myTextBox = findViewById(R.id.searchTxt);
        myTextBox.addTextChangedListener(new TextWatcher() {
        	  public void afterTextChanged(Editable s) {}
        	  public void beforeTextChanged(CharSequence s, int start,
        	    int count, int after) {
        	  }
        	  // Runs on each keystroke: the heading shows the typed text in bold, then the result
        	  // list is rebuilt from scratch.
        	  public void onTextChanged(CharSequence s, int start, int before, int count) {
            	  TextView outcomeText = findViewById(R.id.outcomeText);
            	  String searchedName = myTextBox.getText().toString();
            	  outcomeText.setText(
            			  string2html(getString(R.string.dateFindByName) + ": <b>"+searchedName+"</b>")
        			  );
            	  getRowsByName(searchedName);
        	}
        	});
        
        //date and month spinner setup
        day_input = findViewById(R.id.spinner_day);
        addDaySpinnerList();
        
        month_input = findViewById(R.id.spinner_month); 
        
        day_input.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id){
               // where day is clicked:
               findDate = parent.getItemAtPosition(pos).toString();
               makeMonthSearch();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
      			});
        
        month_input.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id){
               // where month is clicked:
               findMonth = String.valueOf(pos+1);
               makeMonthSearch();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
      			});
        
      //set insets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        top_bar = findViewById(R.id.top_bar);
        appLayout = findViewById(R.id.appLayout);
        // Side and bottom system-bar and cutout insets pad the whole layout, while the top inset
        // pads only the top bar so its background runs under the status bar.
        appLayout.setOnApplyWindowInsetsListener((v, windowInsets) -> {
        	Insets bars =  windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() 
                | WindowInsetsCompat.Type.displayCutout());
        	v.setPadding(bars.left, 0, bars.right, bars.bottom);
        	top_bar.setPadding(0, bars.top, 0, 0);
            // Consuming the insets keeps child views from applying the same padding again.
            return WindowInsets.CONSUMED;
        });
        }  
    }        

    //FOR LOADING IN WIDGET - STATIC METHOD ****
    public static void loadStatic(Context context){
    	String myData = "";
        try {
            InputStream is = context.getAssets().open("nimed_ee.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            myData = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            myData = "NULL";
        }
        allRows = myData.split("\\r?\\n");
        
        //FOR WIDGET
        Calendar calendar = Calendar.getInstance();
        int todayID = calendar.get(Calendar.DAY_OF_MONTH);
        String todayString = Integer.toString(todayID);
    	int thisMoth_id = (calendar.get(Calendar.MONTH)+1);
    	String this_month = Integer.toString(thisMoth_id);
    	//find this day row
    	String thisDayRow = getRowByDate(todayString, this_month);
    	
    	// Field 2 holds the comma-separated names for the day.
    	String [] rowArray = thisDayRow.split("\\|");
    	String TodayResult = htmlNames(rowArray[2]);
    	
    	addWidgetData(todayID, thisMoth_id, TodayResult);
    } 
    
    //FOR SAVING WIDGET DATA in public JSON
    public static void addWidgetData(int todayID, int thisMoth_id, String TodayResult){
        StringBuilder sb = new StringBuilder();
        // Locale.US keeps the formatting the same whatever the device locale.
        Formatter formatter = new Formatter(sb, Locale.US);
        try {
			widgetJSON.put("date", formatter.format("%1$2s. %2$2s", todayID, monthNames[thisMoth_id]));
	        widgetJSON.put("text", TodayResult);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    }
    
    public void addDaySpinnerList() {
		List<String> list = new ArrayList<>();
		// Every month gets 31 days; impossible pairs such as 31 and February simply find no row in
		// makeMonthSearch.
		for (int i=1; i<32; i++){
			list.add(String.valueOf(i));
		}
	    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
 
	    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    day_input.setAdapter(dataAdapter);
    }
 
    
    //ORIENTATION CHANGE
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig); 
        // Inflating the layout again replaces every view, so setScreen has to look them all up and
        // rebind their listeners. The old ad view goes with the old layout.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        setContentView(R.layout.activity_main);
        setScreen();
        }
    
    //MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.moreAps:
                goToURL("https://play.google.com/store/apps/dev?id=0000000000000000000");
                return true;
            case R.id.searchByNameMenu:
            	changeSearch("byName");
            	return true;
            case R.id.searchByDateMenu:
            	changeSearch("byDate");
            	return true;
            case R.id.exit_menu:
            	finish();
            	// finish alone would leave the process alive; System.exit(0) ends it right after.
            	System.exit(0);
            	return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    //SWITCH SEARCH TYPES
    public void changeSearch(String searchType){
      LinearLayout byName = findViewById(R.id.byName);
      LinearLayout byDate = findViewById(R.id.byDate);
      if(searchType.equals("byName")){
        byName.setVisibility(View.VISIBLE);
        byDate.setVisibility(View.GONE);    	  
      }
      else {
        byName.setVisibility(View.GONE);
        byDate.setVisibility(View.VISIBLE);
      }
    }
    
    //READ FILE
    private String allnamesData = "";
    /**
     * Reads the whole asset into one String; on IOException the text becomes "NULL", which fails
     * the month pattern in namesToMonths, so no months get filled.
     */
    public String readNamesFile(String filename){
   	 String myData = "";
        try {
            InputStream is = getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            myData = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            myData = "NULL";
        }
        // The pattern accepts both \n and \r\n line endings.
        allRows = myData.split("\\r?\\n");
        
        //FILL DATA TO ARRAY - ALL DATA
        namesToMonths();
        
        return myData;
   	 }
    
    //fill names and months arrays
    private void namesToMonths(){
   	 for (String row: allRows){
   		 String [] splittedRow = row.split("\\|");
   		 
   		 //date FOR MONTH
   		 if (splittedRow[0].matches("^[1-9]([0-9])?$")){
   			 int monthID = Integer.parseInt(splittedRow[0]);   		 
   		 
   		 //split names
   		 String [] names = splittedRow[2].split(",(\\s)?");
   		 
   		 String [] splittedNames = splittedRow[2].split(",(\\s)?");
		 
   		 if (monthID < NamesSorted.size()) {
   			 _month MonthToSave = NamesSorted.get(monthID);
   			 // The row for day 1 also sets the month's label to its month number.
   			 if (splittedRow[1].equals("1")) {
   				MonthToSave.Month = splittedRow[0];
   				 }
   			 MonthToSave.AddRow(splittedRow[1], names, splittedNames);
   		 }
   		 
   		 }
   	 }
    }
    
    /**
     * True only for the exact strings "1" to "12"; "01" or " 1" return false.
     */
    public boolean ifStringIsMonth(String incomming){
   	 boolean isContaining = false;
   	 String [] monthNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
   	 for (int i=0; i<12; i++){
   		 if (incomming.equals(monthNumbers[i])){
   			 isContaining = true;
   			 }
   	 }
   	 return isContaining;
    }
    
    //TODAY NAMES - HOME BODY
    private void todayNames(){
 	
  	 Calendar calendar = Calendar.getInstance();
  	 int todayID = calendar.get(Calendar.DAY_OF_MONTH);
  	 String this_day = Integer.toString(todayID);
  	 int thisMoth_id = (calendar.get(Calendar.MONTH)+1);
  	 String this_month = Integer.toString(thisMoth_id);
  	 
  	 //find this day row
  	 String thisDayRow = getRowByDate(this_day, this_month);
  	 String [] rowArray = thisDayRow.split("\\|");
  	 
  	 TextView todayText = findViewById(R.id.todayText);
  	 String TodayResult = htmlNames(rowArray[2]);
  	 
  	 todayText.setText(
  			 string2html(getResources().getString(R.string.todayIs) 
  			 + this_day + ". " + getMonthName(thisMoth_id) 
  			 + getResources().getString(R.string.andDayIs) + TodayResult)
			);  	
      //FOR WIDGET
  	 addWidgetData(todayID, thisMoth_id, TodayResult);
   }
    
    
    /**
     * Linear scan of allRows; if several rows match, the last one wins, and with no match the
     * string "NULL" comes back.
     */
    public static String getRowByDate (String this_day, String this_month){
   	 String thisDayRow = "NULL";
   	 for (String row: allRows){
   	   		 String [] rowArray = row.split("\\|");

   	   		 // With &&, field 1 is read only from rows whose month field already matched.
   	   		 if (rowArray[0].equals(this_month) && rowArray[1].equals(this_day) ){   	   			 
   	   			 thisDayRow = row;
   	   		 }
   	 }
   	 return thisDayRow;
   }
 //LOAD DATES FOR BY NAME SEARCH
    public void getDatesByName(View view){
   	 EditText editBox = findViewById(R.id.searchTxt);
   	 String searchedName = editBox.getText().toString();
   	 getRowsByName(searchedName);
   }
    
    /**
     * Needs two or more word characters before searching, so single letters and empty input just
     * hide the result panel.
     */
    public void getRowsByName(String searchedName){
   	 int [] monthColors = {0, R.color.january, R.color.february, R.color.march, R.color.april, R.color.may, R.color.june, 
   			 R.color.july, R.color.august, R.color.september, R.color.october, R.color.november, R.color.december};

   	 int [] monthDrawables = {0, R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may, R.drawable.june, 
   			 R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october, R.drawable.november, R.drawable.december};
   	 
   	 //outcome layout
   	 RelativeLayout outcomeLayout = findViewById(R.id.outcomeLayout);  	 
   	 // Needs two or more \w characters; (?U) makes \w take letters of any alphabet, õ, ä, ö and ü
   	 // among them.
   	 if (!searchedName.matches("(?U)\\w{2,}")){ 
   	 //empty
   	 outcomeLayout.setVisibility(View.GONE);
   	 }
   	 else {
   	 //layout for outcome
   	 LinearLayout SearchResultsLayout = findViewById(R.id.SearchResultsLayout);
   	 SearchResultsLayout.removeAllViews();
   	 
   	//replace first letter to closed class
		   	String firstLetter = "["+Character.toLowerCase(searchedName.charAt(0))+Character.toUpperCase(searchedName.charAt(0))+"]";
			String searchWithoutFirst = searchedName.substring(1,searchedName.length());
		   	String searchQuery = ".*"+firstLetter+searchWithoutFirst+".*";
		   	
   	 
      for (String row: allRows){
	   		 String [] rowArray = row.split("\\|");
	   		 
   			 // matches needs the whole names field to match, which the leading and trailing .*
   			 // allow.
   			 if (rowArray[2].matches(searchQuery)){   				 
   				 
	       // The (?i) flag makes the bold highlighting fully case-blind, so it can wrap spellings
	       // the filter above did not require.
	       String searchedNameHighlighted = rowArray[2].replaceAll("(?i)"+firstLetter+searchWithoutFirst, "<b>$0</b>");	 
	       
   	     int dayID = Integer.parseInt(rowArray[1]);
	     int monthID = Integer.parseInt(rowArray[0]);
	     String colorTxt = "#FFFFFF";	   		    
	     // Today's row gets green text; all others stay white.
	     if (thisMonthID == monthID && dayID == todayID){
  			 colorTxt = "#35bc7a";   	  
  		 }    
	     
		 LinearLayout name_row = (LinearLayout) getLayoutInflater().inflate(R.layout.name_row_search, null, false) ;
		 
		 final LinearLayout name_row_Layout = name_row.findViewById(R.id.name_row_search_layout);
		 name_row_Layout.setBackground(getResources().getDrawable(monthDrawables[Integer.parseInt(rowArray[0])]));               
     
	   	 TextView day_number = name_row.findViewById(R.id.day_number);
	   	 day_number.setText(rowArray[1]);
	   	 TextView month_name = name_row.findViewById(R.id.month_name);
	   	 month_name.setText(toTitleCase(monthNames[Integer.parseInt(rowArray[0])]));
 	   	 month_name.setTextColor(getResources().getColor(monthColors[monthID]));
		  
	   	 TextView day_names = name_row.findViewById(R.id.day_names);
	   	 
		 day_names.setText(string2html(searchedNameHighlighted));	
		 day_names.setTextColor(Color.parseColor(colorTxt));

		 SearchResultsLayout.addView(name_row);
		 TextView spacer = new TextView(getApplicationContext());
		 spacer.setText(""); 
		 spacer.setTextSize(10);
		 SearchResultsLayout.addView(spacer);
		 
		 //set NAME SEARCH
			TextView outcomeText = findViewById(R.id.outcomeText);
			// Once any row matches, this plain label replaces the heading with the bold searched
			// name set by the text watcher.
			outcomeText.setText(getString(R.string.dateFindByName));	
   			 }   		 
   	 	}
	   	 // Shown for every valid query, even when no row matched and the list is empty.
	   	 outcomeLayout.setVisibility(View.VISIBLE);
	     }
   }
    
    /**
     * Splits on exactly ", " and bolds each capitalised name; "mari, maria" becomes "<b>Mari</b>,
     * <b>Maria</b>".
     */
    public static String htmlNames(String namesString){
  	 String [] names = namesString.split(", ");
  	 
	 ArrayList<String> list = new ArrayList<>();
	 for (String s: names){
		 list.add("<b>"+toTitleCase(s)+"</b>");
	 }
	 return TextUtils.join(", ", list);
   }
     
    /**
     * Only the first character is upper-cased; the rest is kept unchanged.
     */
    public static String toTitleCase(String word){
 	   return Character.toUpperCase(word.charAt(0)) 
             + word.substring(1);
    }
    
    public static String getMonthName(int monthNumber){
 	   return monthNames[monthNumber];
    }
    
    //MAKE MONTH PAGES
    public void MakePages(){
        // Attaches the 13-page adapter: twelve months plus the about page at index 12.
        mPager = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
                           
        mPager.setAdapter(mPagerAdapter);
        //this_month
        if (Calendar.getInstance().get(Calendar.MONTH) >= Calendar.JANUARY && Calendar.getInstance().get(Calendar.MONTH) <= Calendar.DECEMBER){
      	  // Calendar.MONTH runs from 0 to 11, so it is directly the page index of the current
      	  // month.
      	  mPager.setCurrentItem(Calendar.getInstance().get(Calendar.MONTH));
        }

    }
    
    //check if network is available
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MainActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkinfo = manager.getActiveNetworkInfo();

        return networkinfo != null && networkinfo.isConnectedOrConnecting();
    }
    
    public void openNeanky (View view){
        goToURL ( "http://developer.example/nimepaevad/");
    }
    
    public void openFennelinShop (View view){
      goToURL ( "https://play.google.com/store/search?q=exampledeveloper&c=apps");
    }
    
    public void openNamesSite (View view){
            goToURL ( "https://nimed.developer.example/");
    }
    
    /**
     * Opens the address in whatever app handles ACTION_VIEW, usually a browser.
     */
    public void goToURL(String URL){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        startActivity(browserIntent);
    }
    
    /**
     * Shows one result row for the chosen day and month; both selections must be word strings and
     * a row must exist, otherwise the panel is hidden.
     */
    public void makeMonthSearch(){

   	 int [] monthDrawables = {0, R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may, R.drawable.june, 
   			 R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october, R.drawable.november, R.drawable.december};
   	 
   	 //outcome layout
	   	 RelativeLayout outcomeLayout = findViewById(R.id.outcomeLayout);  	 
	   	 if (!findDate.matches("\\w{1,}") || !findMonth.matches("\\w{1,}")){ 
	   	 //empty
	   	 outcomeLayout.setVisibility(View.GONE);
	   	 }
	   	 else {
	   	 
	   	 //load row
	   	 String thisDayRow = getRowByDate(findDate, findMonth);
	   	 // Impossible dates such as 31 and February return "NULL" from getRowByDate and land in
	   	 // the else branch.
	   	 if (!thisDayRow.equals("NULL")){
		   	 
		   	 String [] rowArray = thisDayRow.split("\\|");   	   	
		   	 //layout for outcome
		   	 LinearLayout SearchResultsLayout = findViewById(R.id.SearchResultsLayout);
		   	 SearchResultsLayout.removeAllViews();
		   	 
		   	 	   	 
			 int dayID = Integer.parseInt(rowArray[1]);
			 int monthID = Integer.parseInt(rowArray[0]);
			 
			 String colorTxt = "#FFFFFF";	   		    
	  		 if (thisMonthID == monthID && dayID == todayID){
	    			 colorTxt = "#35bc7a";   	  
	    		 }
		   	     	 
			 LinearLayout name_row = (LinearLayout) getLayoutInflater().inflate(R.layout.name_row_search, null, false) ;
			 
			 final LinearLayout name_row_Layout = name_row.findViewById(R.id.name_row_search_layout);
			 name_row_Layout.setBackground(getResources().getDrawable(monthDrawables[monthID]));               
	     
		   	 TextView day_number = name_row.findViewById(R.id.day_number);
		   	 day_number.setText(rowArray[1]);
		   	 TextView month_name = name_row.findViewById(R.id.month_name);
		   	 month_name.setText(toTitleCase(monthNames[monthID]));
			  
		   	 TextView day_names = name_row.findViewById(R.id.day_names);

			 day_names.setText(string2html(htmlNames(rowArray[2])));	
			 day_names.setTextColor(Color.parseColor(colorTxt));

			 SearchResultsLayout.addView(name_row);
			 TextView spacer = new TextView(getApplicationContext());
			 spacer.setText(""); 
			 spacer.setTextSize(10);
			 SearchResultsLayout.addView(spacer);
   			 //set DATE SEARCH
			 
		   	 outcomeLayout.setVisibility(View.VISIBLE);
				TextView outcomeText = findViewById(R.id.outcomeText);
				outcomeText.setText(getString(R.string.nameFindByDate));	
	   	} 
	   	 else {
		   	 outcomeLayout.setVisibility(View.GONE);
		   	 }
	   	 
   }
    }

    public static Spanned string2html(String data){
   	 Spanned returnHtml;
   	 // API 24 (N) added the flags overload, used here in legacy mode; older versions use
   	 // the one-argument form.
   	 if ( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			 returnHtml = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY);
   	  } else {
   		returnHtml = Html.fromHtml(data);
   	  }
   	 return returnHtml;
    }
    
    //BUTTON THINGS
    public void getByDateBtn(View view){
   	 makeMonthSearch();
    }
    
     //ROW CLICKS
    public void buttonPressed (View view){
   	 // Shared click handler: collapses the results or switches the search panel; other ids do
   	 // nothing.
   	 int id = view.getId();
   	 if(id == R.id.collapse){
   		RelativeLayout outcomeLayout = findViewById(R.id.outcomeLayout);
   		outcomeLayout.setVisibility(View.GONE);
   	 }
   	 if(id == R.id.by_name_btn){
   		changeSearch("byName") ;
   	 }
   	 if(id == R.id.by_date_btn){
   		changeSearch("byDate");
   	 }   	 
    }
    
    //HANDLE ADVIEW
    
    @Override
    public void onResume() {
        super.onResume();
        // adView stays null when no ad was set up, offline for instance, so each lifecycle call is
        // guarded.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

     @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
