/*
 * Shows a guest ordering screen with one start-order button, and hands the tap to the parent
 * fragment. The view is inflated once and kept in contentView. The parent is cast to
 * OnStartOrderListener again on every onCreateView, so clicks go to the current parent. Analytics
 * records the screen each time it resumes.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderGuestBinding;

public class GuestOrderFragment extends BaseDashboardFragment implements View.OnClickListener {
    OnStartOrderListener startOrderListener;
    private FragmentOrderGuestBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // contentView survives view recreation, so inflation, click wiring and setupViews run only
        // the first time; later calls return the same view tree.
        if (contentView == null) {
            binding = FragmentOrderGuestBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            binding.startOrder.setOnClickListener(this);
            setupViews();
        }
        // This sits outside the inflation guard, so the listener is refreshed even when the cached
        // view is returned.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        onAttachToParentFragment(parentFragment);
        return contentView;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int getToolbarVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected boolean isLogoVisible() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("guest_order_screen");
    }

    /**
     * The cast failure is rethrown with a message naming the parent. A parent without the
     * interface therefore fails when the view is created, not on the first click.
     */
    public void onAttachToParentFragment(BaseFragment fragment) {
        try {
            startOrderListener = (OnStartOrderListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implement OnStartOrderListener");
        }
    }

    private void setupViews() {
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The id check ignores clicks from any view other than the startOrder button.
        if (v.getId() == R.id.startOrder) {
            startOrderListener.onStartOrder();
        }
    }

    /**
     * The parent fragment implements this; onStartOrder is called once for each tap on the
     * start-order button.
     */
    public interface OnStartOrderListener {
        void onStartOrder();
    }
}
