/*
 * Builds the order component's object graph once per instance: four providers wrapped in
 * DoubleCheck, three of them for presenters, and nine members injectors, one for each inject
 * overload. The activity and six of the fragments share the pending-order presenter provider,
 * while the two light-order fragments each get their own presenter provider. DoubleCheck keeps the
 * first instance a provider creates and returns it on every later get. A Builder collects the two
 * required parents and refuses to build until both are set.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.component;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.module.ActivityModule_ProvideActivityFactory;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeClosePositionFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeClosePositionFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeLightOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeLightOrderFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeMarketPriceFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeMarketPriceFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActionFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActionFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivityInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FePendOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FePendOrderFragment_MembersInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FePendOrderPresenter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FePendOrderPresenterFactory;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FfLightOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FfLightOrderFragment_MembersInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateFePendingFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateFePendingFragment_MembersInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateStopLossProfitFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateStopLossProfitFragment_MembersInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.FfLightPresenter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.FfLightPresenterFactory;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.LightOrderPresenter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.LightOrderPresenterFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

final public class FeOrderComponentImpl implements FeOrderComponent {
	/**
	 * Wraps the activity factory built from the builder's appModule, so it is created at most once
	 * per component.
	 */
	private Provider<Activity> activityProvider;
	/**
	 * The FePendOrderPresenter source passed to seven injectors, so a change to its caching
	 * changes what the activity and six fragments receive.
	 */
	private Provider<FePendOrderPresenter> actionProvider;
	/**
	 * Feeds only the FeLightOrderFragment injector.
	 */
	private Provider<LightOrderPresenter> lightOrderProvider;
	/**
	 * Feeds only the FfLightOrderFragment injector.
	 */
	private Provider<FfLightPresenter> lightDepsProvider;

	/**
	 * The injector fields are written only in initialize and are read by the inject overloads
	 * below.
	 */
	private MembersInjector<FeOrderActivity> activityInjector;
	private MembersInjector<FePendOrderFragment> pendOrderInjector;
	private MembersInjector<UpdateFePendingFragment> updatePendingInjector;
	private MembersInjector<FeMarketPriceFragment> marketPriceInjector;
	private MembersInjector<FeOrderActionFragment> orderActionInjector;
	private MembersInjector<FeClosePositionFragment> closePositionInjector;
	private MembersInjector<FeLightOrderFragment> lightOrderInjector;
	private MembersInjector<FfLightOrderFragment> ffLightOrderInjector;
	private MembersInjector<UpdateStopLossProfitFragment> stopLossInjector;

	/**
	 * Private, so instances come only from Builder.build, which has already checked both parents.
	 * The assert runs only when assertions are enabled.
	 */
	private FeOrderComponentImpl(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Each call returns a fresh Builder with both parents unset.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each provider is assigned before the injectors that take it, because each create call
	 * receives the provider reference as it stands at that moment. Creating an injector first
	 * would hand it a null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.activityProvider =
				DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.appModule));
		// With noOp, the presenter gets no field injection after it is constructed.
		this.actionProvider =
				DoubleCheck.provider(
						FePendOrderPresenterFactory.create(MembersInjectors.noOp()));
		this.activityInjector = FeOrderActivityInjector.create(actionProvider);
		this.pendOrderInjector = FePendOrderFragment_MembersInjector.create(actionProvider);
		this.updatePendingInjector = UpdateFePendingFragment_MembersInjector.create(actionProvider);
		this.marketPriceInjector = FeMarketPriceFragmentInjector.create(actionProvider);
		this.orderActionInjector = FeOrderActionFragmentInjector.create(actionProvider);
		this.closePositionInjector = FeClosePositionFragmentInjector.create(actionProvider);

		this.lightOrderProvider =
				DoubleCheck.provider(
						LightOrderPresenterFactory.create(MembersInjectors.noOp()));
		this.lightOrderInjector = FeLightOrderFragmentInjector.create(lightOrderProvider);

		this.lightDepsProvider =
				DoubleCheck.provider(
						FfLightPresenterFactory.create(MembersInjectors.noOp()));
		this.ffLightOrderInjector = FfLightOrderFragment_MembersInjector.create(lightDepsProvider);

		// Stop-loss and take-profit edits reuse the pending-order presenter, not a light-order
		// one.
		this.stopLossInjector = UpdateStopLossProfitFragment_MembersInjector.create(actionProvider);

	}

	/**
	 * Delegates to the injector set in initialize. The constructor runs initialize, so the field
	 * is filled before any inject call can reach it.
	 */
	@Override
	public void inject(FeOrderActivity feOrderActivity) {
		activityInjector.injectMembers(feOrderActivity);
	}

	@Override
	public void inject(FePendOrderFragment pendOrder) {
		pendOrderInjector.injectMembers(pendOrder);
	}

	@Override
	public void inject(UpdateFePendingFragment updateFePending) {
		updatePendingInjector.injectMembers(updateFePending);
	}

	@Override
	public void inject(FeMarketPriceFragment feMarketPrice) {
		marketPriceInjector.injectMembers(feMarketPrice);
	}

	@Override
	public void inject(FeOrderActionFragment feOrderAction) {
		orderActionInjector.injectMembers(feOrderAction);
	}

	@Override
	public void inject(FeClosePositionFragment feClosePosition) {
		closePositionInjector.injectMembers(feClosePosition);
	}

	@Override
	public void inject(FeLightOrderFragment feLightOrderFragment) {
		lightOrderInjector.injectMembers(feLightOrderFragment);
	}

	@Override
	public void inject(FfLightOrderFragment ffLightOrderFragment) {
		ffLightOrderInjector.injectMembers(ffLightOrderFragment);
	}

	@Override
	public void inject(UpdateStopLossProfitFragment stopLossProfitFragment) {
		stopLossInjector.injectMembers(stopLossProfitFragment);
	}

	/**
	 * Holds the two parents. The setters chain and may be called in any order before build.
	 */
	public static final class Builder {
		private ActivityComponent appModule;
		private AppComponent networkModule;

		private Builder() {
		}

		/**
		 * appModule is checked first, so with neither set the message names ActivityComponent.
		 * Each build call makes a new component with its own cached presenters, even from the same
		 * Builder.
		 */
		public FeOrderComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
			}
			if (networkModule == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new FeOrderComponentImpl(this);
		}

		/**
		 * Preconditions.checkNotNull throws a NullPointerException on null here, so build's
		 * IllegalStateException is only raised for a setter that was never called.
		 */
		public Builder setAppModule(ActivityComponent module) {
			this.appModule = Preconditions.checkNotNull(module);
			return this;
		}

		/**
		 * Same null rule as setAppModule; build requires this value too.
		 */
		public Builder setNetworkModule(AppComponent module) {
			this.networkModule = Preconditions.checkNotNull(module);
			return this;
		}
	}
}
