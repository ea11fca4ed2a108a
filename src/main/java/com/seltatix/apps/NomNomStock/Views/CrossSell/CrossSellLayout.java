/*
 * A RelativeLayout that lists product categories in a vertical RecyclerView. initialize must
 * supply the listener, activity and continue button before update runs, and update must run before
 * refresh, because refresh uses the adapter that update creates. Tapping any list item changes the
 * continue button's label.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import java.util.ArrayList;
import java.util.List;

public class CrossSellLayout extends RelativeLayout {
	//	variables
	protected Context context;
	protected CrossSellModifierActivityListener modifierListener;
	private RecyclerView recyclerView = null;
	private Activity activity;
	private NomNomButton continueButton;

	public CrossSellListAdapter crossSellListAdapter;
	public List<ProductCategory> productModifierCategories = new ArrayList<>();

	public CrossSellLayout(Context context) {
		super(context);
	}

	/**
	 * Stores the collaborators that update and the click callback use later.
	 */
	protected void initialize(Context context, CrossSellModifierActivityListener modifierListener, Activity activity, NomNomButton continueButton) {
		this.context = context;
		this.modifierListener = modifierListener;
		this.activity = activity;
		this.continueButton = continueButton;
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void refresh() {
		crossSellListAdapter.notifyDataSetChanged();
	}


	/**
	 * Each call builds a new adapter and finds the RecyclerView among the inflated children;
	 * nested scrolling is off so the list scrolls with its parent.
	 */
	public void update(List<ProductCategory> productModifierCategories) {
		crossSellListAdapter = new CrossSellListAdapter(activity, getContext(), this, productModifierCategories,new CrossSellListAdapter.OnItemClickListener() {
			@Override
			public void onClickListener(View view) {
				// Any item click switches the continue button to the cross-sell continue text.
				continueButton.setText(activity.getString(R.string.checkoutCrossSellContinue));
			}
		});
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(crossSellListAdapter);
		recyclerView.setNestedScrollingEnabled(false);
	}

	public CrossSellLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CrossSellLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
