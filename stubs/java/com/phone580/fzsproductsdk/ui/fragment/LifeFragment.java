// Stand-in for the fzsproductsdk SDK's LifeFragment: a plain page showing the text 生活权益.
package com.phone580.fzsproductsdk.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LifeFragment extends Fragment {

    public static LifeFragment newInstance() {
        return new LifeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("生活权益");
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
