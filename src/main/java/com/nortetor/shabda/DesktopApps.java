/*
 * Lists a fixed catalogue of desktop products and opens a description screen for the tapped one.
 * onCreate fills the products list first, then builds the ProductAdapter and attaches it with this
 * activity as the item-click listener. ProductAdapter receives only the activity, not the list.
 * Tapping sends only the row position, so that position is the sole link between this list and the
 * description screen.
 */
package com.nortetor.shabda;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class DesktopApps extends AppCompatActivity implements AdapterView.OnItemClickListener {

	/**
	 * Raw list filled by addProducts with eight Product entries in display order.
	 */
	List products = new ArrayList();

	/**
	 * The order of the adds sets each product's row position. Both E Kundali 6.0 entries share one
	 * thumbnail.
	 */
	private void addProducts() {

		products
				.add(new Product(this, "Red Astro Premium 8.0",
						R.drawable.thumb_redastropre8, "Based on Lalkitab"));
		products
				.add(new Product(this, "Red Astro Professional 8.0",
						R.drawable.thumb_redastropro8, "Based on Lalkitab"));

		products.add(new Product(this, "Lalkitab Vaastu 3.5",
				R.drawable.thumb_vaastu, "Based on Lalkitab"));

		products.add(new Product(this, "E Kundali Premium 6.0",
				R.drawable.thumb_ekundali6, "Based on Vedic Astrology"));

		products.add(new Product(this, "E Kundali Professional 6.0",
				R.drawable.thumb_ekundali6, "Based on Vedic Astrology"));

		products.add(new Product(this, "E Kundali 4", R.drawable.thumb_ekundali4,
				"Based on Vedic Astrology"));
		products.add(new Product(this, "Jaimini Light 2.0",
				R.drawable.thumb_jaiminilight, "Based on Vedic Astrology"));
		products.add(new Product(this, "Numerology 3.5",
				R.drawable.thumb_numerology35, "Based on Numerology"));

	}

	private void setupProductList() {
		ProductAdapter adapter = new ProductAdapter(this);
		ListView productList = (ListView) findViewById(R.id.dektopProductListView);
		productList.setAdapter(adapter);
		productList.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desktop_apps);

		addProducts();

		setupProductList();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Forwards the tapped row index as "position"; e.g. tapping the fourth row, E Kundali Premium
	 * 6.0, sends 3.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent desktopProductDescriptionIntent = new Intent(this,
				DesktopProductDescription.class);
		desktopProductDescriptionIntent.putExtra("position", position);
		startActivity(desktopProductDescriptionIntent);
	}

}
