/*
 * Shows the user's settlement orders in a pull-to-refresh list. onCreate sets the layout and
 * title, then init binds the views, attaches this screen to a presenter and asks the presenter for
 * orders. The presenter answers through getSettlementOrderSuccess or getSettlementOrderFailed, and
 * both of these first end any refresh in progress. Pulling up from the bottom asks the presenter
 * again. Tapping a row opens the payment details for that order's id.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.SettlementOrderPresenter;
import com.syravel.welifeshop.presentation.view.ISettlementOrderView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.SettlementOrderAdapter;

import java.util.List;

/**
 * Description ：订单结算
 */
public class SettlementOrderActivity extends BaseTitleActivity implements ISettlementOrderView
{

	PullToRefreshListView mListView;

	private SettlementOrderPresenter mPresenter = new SettlementOrderPresenter(OrderComponent.getPaymentOrderListLogic());

	private SettlementOrderAdapter mAdapter;

	public static Intent getCallingIntent(Context context)
	{
		return new Intent(context, SettlementOrderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity_settlement);
		setTitleName("订单");
		setLineIsShow(true);
		// Any exception thrown while binding or wiring the list is caught and dropped, so the
		// screen stays open with whatever setup finished before it.
		isHaveErrorCatch();

	}

	private void isHaveErrorCatch()
	{
		try {
			init();
		} catch (Exception ex)
		{
		}
	}

	private void init()
	{
		ButterKnife.bind(this);
		// Only pulling up from the end of the list starts a refresh.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The view is attached before getOrder so the presenter has a view to deliver the result
		// to.
		mPresenter.setView(this, this);
		mPresenter.getOrder();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// List positions count the list's header row, so one is subtracted. Tapping the
				// first order, at position 1, reads presenter item 0 and passes that item's order
				// id to the navigator.
				new Navigator().navigateToSOrderSettlementPaymentDec(SettlementOrderActivity.this, mPresenter.getItem(position - 1).getOrderId());
			}
		});

		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				mPresenter.getOrder();
			}
		});
	}

	@Override
	public void getSettlementOrderSuccess(List<PaymentOrderEntity> list)
	{
		onRefreshComplete();
		// The adapter is created once, from the first list delivered. Later successes only ask the
		// existing adapter to redraw.
		if (mAdapter == null)
		{
			mAdapter = new SettlementOrderAdapter(this, list);
			mListView.setAdapter(mAdapter);
		} else
		{
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void getSettlementOrderFailed(String promptMessage)
	{
		onRefreshComplete();
		showToastMessage(promptMessage);
	}

	private void onRefreshComplete()
	{
		// Guards against a callback arriving when binding never filled mListView, which can happen
		// because init's exceptions are swallowed.
		if (null != mListView)
		{
			mListView.onRefreshComplete();
		}
	}
}
