/*
 * Lists the user's delivery addresses under a fixed header and lets the user select several and
 * delete them. loadAddresses fetches them through UserService and AsyncLoader into the addresses
 * list, which the adapter shares, then toggles between the list and an empty-state layout. A long
 * press or the edit item opens an action mode in which taps toggle rows. The delete action removes
 * the chosen addresses and reloads. Swipe-to-refresh also reloads, and is enabled only while the
 * list is at its top.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityManageAddressesBinding;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ManageAddressesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
      ActionMode.Callback
{
   private ActivityManageAddressesBinding binding;

   protected ManageAddressesAdapter adapter;
   /**
    * The same list object is given to the adapter, so clearing and refilling it here changes what
    * the rows show once notifyDataSetChanged runs.
    */
   List addresses = new ArrayList<>();
   /**
    * Non-null while the selection action mode is open; row taps only select while it is set.
    */
   private ActionMode actionMode;
   Subscription loadSubscription;
   Subscription deleteSubscription;

   private void selectItem(int position)
   {
      adapter.toggleSelection(position);
      if (actionMode == null)
      {
         actionMode = startActionMode(ManageAddressesActivity.this);
      }
   }

   private void loadAddresses()
   {
      binding.swipeRefreshLayout.setRefreshing(true);
      cancelLoadSubscription();
      // A one-element array lets the anonymous work block pass its result to the completion block,
      // since captured locals must be effectively final.
      final List[] result = new List[1];
      loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock()
      {
         @Override
         public void run() throws Exception
         {
            result[0] = UserService.sharedInstance().getDeliveryAddresses();
         }
      }, new AsyncLoader.CompletionBlock()
      {
         @Override
         public void run(Exception error)
         {
            // Once the activity is finishing, the completion returns before touching any view.
            if (isFinishing())
            {
               return;
            }
            if (error != null)
            {
               ErrorLogger.logError(error);
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            final List fetched = result[0];
            // On error, or while the adapter is still null, the visible list is left as it was. A
            // null result with no error also keeps the old entries but still updates the
            // empty-state toggle.
            if (error == null && adapter != null)
            {
               if (fetched != null)
               {
                  addresses.clear();
                  addresses.addAll(fetched);
               }
               // An empty list, e.g. after deleting the last address, hides the list view and
               // shows the no-address layout instead.
               binding.manageRowNoAddress.noAddressLayout.setVisibility(addresses.size() > 0 ? View.GONE :
                     View.VISIBLE);
               binding.addressListView.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
               adapter.notifyDataSetChanged();
            }
         }
      });
   }

   private void setupListeners()
   {
      binding.swipeRefreshLayout.setOnRefreshListener(this);
      binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
      binding.addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
         @Override
         public void onItemClick(AdapterView adapterView, View view, int i, long l)
         {
            if (actionMode != null)
            {
               // Positions are offset by one because the header view occupies position 0 of the
               // list view; tapping the first address, at position 1, selects adapter index 0.
               selectItem(i - 1);
            }
         }
      });
      binding.addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
      {
         @Override
         public boolean onItemLongClick(AdapterView adapterView, View view, int pos, long id)
         {
            selectItem(pos - 1);
            return true;
         }
      });
      binding.addressListView.setOnScrollListener(new AbsListView.OnScrollListener()
      {
         @Override
         public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
         {
            // The swipe refresh is enabled only when the first row is at the top and not scrolled
            // past. A first row with a top of -10 disables it, so a pull-down scrolls the list
            // instead of refreshing.
            int topRowVerticalPosition = (binding.addressListView == null || binding.addressListView.getChildCount() == 0) ? 0 : binding.addressListView.getChildAt(
                  0).getTop();
            binding.swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
         }

         @Override
         public void onScrollStateChanged(AbsListView listView, int scrollState)
         {
         }
      });
   }

   private void cancelDeleteSubscription()
   {
      if (deleteSubscription != null && !deleteSubscription.isUnsubscribed())
      {
         deleteSubscription.unsubscribe();
      }
   }

   private void cancelLoadSubscription()
   {
      if (loadSubscription != null && !loadSubscription.isUnsubscribed())
      {
         loadSubscription.unsubscribe();
      }
   }

   protected void setupAdapter()
   {
      TextView headerView = (NomNomTextView) getLayoutInflater().inflate(R.layout.row_store_section,
            binding.addressListView, false);
      headerView.setText(getString(R.string.manageAddressesHeader));
      // The header is added as not selectable before setAdapter, and it shifts every adapter
      // position by one in the click listeners.
      binding.addressListView.addHeaderView(headerView, null, false);
      adapter = new ManageAddressesAdapter(this, addresses);
      binding.addressListView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      binding = ActivityManageAddressesBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setTitle(getString(R.string.manageAddresses));
      // The load starts before setupAdapter; its completion skips the list update while adapter is
      // still null.
      loadAddresses();
      setupAdapter();
      setupListeners();
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      cancelDeleteSubscription();
      cancelLoadSubscription();
   }

   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu)
   {
      mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
      NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
      mode.setTitle(String.format(getString(R.string.actionModeSelected), adapter.getSelectedCount()));
      return true;
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      getMenuInflater().inflate(R.menu.menu_edit, menu);
      NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
      return true;
   }

   @Override
   public void onDestroyActionMode(ActionMode modeX)
   {
      // Clearing actionMode lets the next long press or edit item start a fresh mode, and
      // removeSelection drops every check mark.
      if (actionMode != null)
      {
         actionMode = null;
      }
      adapter.removeSelection();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      int id = item.getItemId();
      if (id == R.id.edit)
      {
         if (actionMode == null)
         {
            actionMode = startActionMode(ManageAddressesActivity.this);
         }
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu)
   {
      return false;
   }

   @Override
   public void onRefresh()
   {
      binding.swipeRefreshLayout.setRefreshing(true);
      loadAddresses();
   }

   public void deleteAddresses()
   {
      // The selection is copied into toDelete first, because onActionItemClicked finishes the mode
      // right after this call and onDestroyActionMode then replaces the adapter's selection array.
      SparseBooleanArray selected = adapter.getSelectedIds();
      final List toDelete = new ArrayList();

      for (int i = 0; i < selected.size(); i++)
      {
         if (selected.valueAt(i))
         {
            // Selection keys are adapter positions, which match indexes in addresses since the
            // adapter reads the same list.
            DeliveryAddress addrObj = (DeliveryAddress) addresses.get(selected.keyAt(i));
            toDelete.add(addrObj);
         }
      }

      binding.swipeRefreshLayout.setRefreshing(true);
      cancelDeleteSubscription();
      deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock()
      {
         @Override
         public void run() throws Exception
         {
            // Deletes run in order; an exception from one ends the loop, so later addresses in
            // toDelete are not attempted.
            for (Object deliveryAddrObj : toDelete)
            {
               DeliveryAddress addr = (DeliveryAddress) deliveryAddrObj;
               UserService.sharedInstance().deleteDeliveryAddress(addr);
            }
         }
      }, new AsyncLoader.CompletionBlock()
      {
         @Override
         public void run(Exception error)
         {
            if (error != null)
            {
               ErrorLogger.logError(error);
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            // The list is reloaded whether or not a delete failed, so the rows reflect whichever
            // deletes went through.
            loadAddresses();
         }
      });
   }

   @Override
   public boolean onActionItemClicked(ActionMode modeX, MenuItem itemX)
   {
      if (itemX.getItemId() == R.id.delete)
      {
         deleteAddresses();
         modeX.finish();
         return true;
      }
      return false;
   }
}
