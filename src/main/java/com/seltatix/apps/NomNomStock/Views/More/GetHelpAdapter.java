/*
 * Lists help entries in a RecyclerView. Each row is inflated from row_get_help and wrapped in a
 * GetHelpItemViewHolder that also gets the activity for link handling. Binding hands the model at
 * that position to the holder's invalidate.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import java.util.List;

public class GetHelpAdapter extends RecyclerView.Adapter{
    /**
     * The list is kept raw, so onBindViewHolder casts each element to GetHelpModel.
     */
    List models;
    Activity activity;

    public GetHelpAdapter(List<GetHelpModel> models, Activity activity)
    {
        this.models=models;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        if(models !=null)return models.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_get_help, parent, false);
        return  new GetHelpItemViewHolder(v, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GetHelpItemViewHolder) holder).invalidate((GetHelpModel) models.get(position));
    }
}
