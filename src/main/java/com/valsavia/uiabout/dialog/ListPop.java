/*
 * Bottom dialog showing a list of strings in a vertical RecyclerView: tapping a row passes its
 * text to the CallBack and then dismisses, while the cancel view only dismisses.
 */
package com.valsavia.uiabout.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.adapter.TextAdapter;

import java.util.List;

/**
 * @des      列表
 */
public class ListPop extends BaseBottomDialog{


	//回调
	private CallBack callBack;

	//适配器
	private TextAdapter mTextAdapter;

	public ListPop(Context context, List<String> data, CallBack callBack) {
		super(context, R.layout.dialog_recycler_view);

		//数据回调
		this.callBack = callBack;

		// The adapter is created in initView, so data is added here only if that already ran
		// inside the super constructor; otherwise this call adds nothing.
		if(mTextAdapter != null){
			mTextAdapter.addData(data);
		}
	}

	@Override
	protected void initView(View view) {

		RecyclerView rv = view.findViewById(R.id.recyclerView);
		mTextAdapter = new TextAdapter();
		mTextAdapter.setCallBack(new TextAdapter.CallBack() {
			@Override
			public void onItemClick(String data) {
				// callBack is read at tap time, not when the listener is built, so its assignment
				// after super still applies; a null callBack is skipped but the dialog still
				// closes.
				if(callBack != null){
					callBack.onClick(data);
				}
				dismiss();
			}
		});
		rv.setAdapter(mTextAdapter);
		rv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public static class Builder{

		public ListPop create(Context context, List<String> data, CallBack callBack){
			return new ListPop(context,data,callBack);
		}
	}

	public interface CallBack{
		public void onClick(String data);
	}



}
