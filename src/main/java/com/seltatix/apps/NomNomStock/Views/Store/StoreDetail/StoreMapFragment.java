/*
 * Shows one store on an embedded Google map, with buttons to call it and to get directions to it.
 * show() wraps the store with Parceler into the arguments and pushes this fragment onto the
 * caller's child back stack. The first onCreateView adds a SupportMapFragment after a delay, and
 * onMapReady then centres the camera, places the marker and builds the icon handler. While the
 * view exists, StoresUpdated broadcasts refresh the marker icon. Calls go through
 * StoreMapCallPermissions, with permission results forwarded back from onRequestPermissionsResult.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.MapsLauncher;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PhoneDialer;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreIconStateHandler;
import com.seltatix.apps.NomNomStock.databinding.FragmentStoreMapBinding;

import org.parceler.Parcels;

public class StoreMapFragment extends BaseStoreFragment implements OnMapReadyCallback {
	private FragmentStoreMapBinding binding;

	/**
	 * Null until onMapReady runs, so code that touches the map checks it or runs only after that
	 * callback.
	 */
	private GoogleMap googleMap;
	/**
	 * Set by addStoreMarker and handed to iconStateHandler and to each icon update.
	 */
	private Marker storeMarker;
	private StoreIconStateHandler iconStateHandler;


	private void addStoreMarker(Store store) {
		// The marker starts with the store's normal icon. Later changes come only through
		// iconStateHandler.
		BitmapDescriptor iconDescriptor = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(store));
		MarkerOptions options = new MarkerOptions()
				.position(new LatLng(store.getLatitude(), store.getLongitude()))
				.icon(iconDescriptor);
		storeMarker = googleMap.addMarker(options);
		storeMarker.setTitle(store.getName());
	}

	// Adds the map fragment after a short delay, then requests the map asynchronously
	private void addMapFragmentDelayed() {
		// The no-argument Handler uses the looper of the calling thread, the main thread from
		// onCreateView, so the transaction runs on the UI thread 500 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The fragment may have been removed during the delay, and child transactions on a
				// detached fragment would fail.
				if (isAdded() && !isDetached()) {
					FragmentManager mapManager = getChildFragmentManager();
					// Looking the map fragment up by its tag first keeps a second run from adding
					// another map to the container.
					SupportMapFragment mapFragment = (SupportMapFragment) mapManager.findFragmentByTag("storeMapFragmentContainer");
					if (mapFragment == null) {
						mapFragment = new SupportMapFragment();
						FragmentTransaction mapTransaction = mapManager.beginTransaction();
						mapTransaction.add(R.id.storeMapFragmentContainer, mapFragment, "storeMapFragmentContainer");
						Activity activity = getActivity();
						if (activity != null && !activity.isFinishing()) {
							mapTransaction.commit();
							// Running the pending transaction at once attaches the map fragment
							// before getMapAsync is requested on it.
							mapManager.executePendingTransactions();
						}
					}
					// The map reports back through this fragment's onMapReady.
					mapFragment.getMapAsync(StoreMapFragment.this);
				}
			}
		}, 500);
	}

	private void moveCameraToStore(Store store) {
		CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(new LatLng(store.getLatitude(), store.getLongitude()))
				.zoom(15.5f).build();
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
		// moveCamera jumps to the fixed zoom 15.5 without animation.
		googleMap.moveCamera(cameraUpdate);
	}

	private void openDirections() {
		Store store = getStoreData();
		if (store != null) {
			// A missing store leaves the button with no effect.
			MapsLauncher.openGoogleMapApplication(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
		}
	}

	private void createIconStateHandler(Store store) {
		iconStateHandler = new StoreIconStateHandler(store, storeMarker, googleMap);
	}

	/**
	 * The order matters: the marker must exist before the icon handler is built, because the
	 * handler receives storeMarker. Nothing happens if the map or the store is missing.
	 */
	private void initMapContent() {
		Store storeData = getStoreData();
		if (googleMap != null && storeData != null) {
			moveCameraToStore(storeData);
			addStoreMarker(storeData);
			createIconStateHandler(storeData);
		}
	}

	private void updateCallButtonVisibility() {
		Store storeData = getStoreData();
		// The button is hidden for a missing store or a null or empty phone, e.g. phone "" gives
		// GONE, and shown otherwise.
		if (storeData == null || storeData.getPhone() == null || storeData.getPhone().isEmpty()) {
			binding.callButton.setVisibility(View.GONE);
		} else {
			binding.callButton.setVisibility(View.VISIBLE);
		}
	}

	private Store getStoreData() {
		// Relies on the arguments bundle set by show(). unwrap reverses the Parcels.wrap done
		// there.
		return Parcels.unwrap(getArguments().getParcelable("store"));
	}

	/**
	 * A null caller or store does nothing. The transaction uses the caller's child fragment
	 * manager, the same one onBackPressed pops through getParentFragment().
	 */
	public static void show(BaseFragment fragment, Store store, boolean isSelectingStore) {
		if (fragment == null || store == null) {
			return;
		}

		StoreMapFragment mapFragment = new StoreMapFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("store", Parcels.wrap(store));
		bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
		mapFragment.setArguments(bundle);

		FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.container, mapFragment)
				.addToBackStack("StoreMapFragment")
				.commit();
	}

	BroadcastReceiver storeUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before onMapReady find iconStateHandler null and are dropped.
			if (isAdded()) {
				if (iconStateHandler != null) {
					iconStateHandler.updateStoreIcon(storeMarker);
				}
			}
		}
	};

	private void registerStoreUpdateReceiver() {
		// Registered on the application context, which is the same context onDestroyView uses to
		// unregister.
		Context context = NomNomApplication.getAppContext();
		NomNomNotificationManager.registerReceiver(context, storeUpdateReceiver, NomNomNotificationTypes.StoresUpdated);
	}

	/**
	 * Reached from StoreMapCallPermissions once CALL_PHONE is granted. A store with an empty phone
	 * does nothing, while a missing store shows an invalid-number alert.
	 */
	void callStore() {
		Store storeData = getStoreData();
		if (storeData != null) {
			String phone = storeData.getPhone();
			if (phone != null && !phone.isEmpty()) {
				PhoneDialer.call(getActivity(), phone);
			}
		} else {
			NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
		}
	}

	/**
	 * Called by StoreMapCallPermissions when the permission is denied with no rationale to show.
	 */
	void showCallPermissionDenied() {
		Toast.makeText(getActivity(), R.string.storePhoneEnablePermissions, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void updateFragmentView() {

	}

	@Override
	public String getTitle() {
		Store store = getStoreData();
		// Falls back to an empty title when the arguments hold no store.
		return store != null ? store.getName() : "";
	}

	@Override
	public boolean onBackPressed() {
		// Undoes the back-stack entry that show() added on the parent's child manager, then
		// returns true.
		getParentFragment().getChildFragmentManager().popBackStack();
		return true;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.callButton) {
			StoreMapCallPermissions.checkAndCall(this);
		} else if (id == R.id.directionButton) {
			openDirections();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// contentView is kept across view recreation. The map setup, the receiver registration and
		// the listeners run only when it is first built, and later calls return the cached view.
		if (contentView == null) {
			binding = FragmentStoreMapBinding.inflate(inflater, container, false);
			contentView = binding.getRoot();
			addMapFragmentDelayed();
			registerStoreUpdateReceiver();
			updateCallButtonVisibility();
			binding.callButton.setOnClickListener(this::onClick);
			binding.directionButton.setOnClickListener(this::onClick);
		}
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		Context context = NomNomApplication.getAppContext();
		NomNomNotificationManager.unRegisterReceiver(context, storeUpdateReceiver);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// Stores the map before initMapContent, which returns without doing anything while
		// googleMap is null.
		googleMap = map;
		initMapContent();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The helper acts only on request code 12, so results for other requests pass through
		// untouched.
		StoreMapCallPermissions.handleCallPermissionResult(this, requestCode, grantResults);
	}
}
