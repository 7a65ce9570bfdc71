package com.dradalor.meterasathi.Mata;

import android.app.Application;
import android.os.RemoteException;

import java.util.Objects;

import adsinit.AdExecutors;
import adsinit.AdFlag;
import adsinit.AdFlags;
import adsinit.AdLog;
import adsinit.AdapterCreator;
import adsinit.BackgroundInitializer;
import adsinit.ClientRegistry;
import adsinit.InitializationCallback;
import adsinit.InitializationListener;
import adsinit.MobileAdsCore;
import adsinit.SecondBackgroundInitializer;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


        InitializationListener onInitializationCompleteListener = initializationStatus -> {
        };

        MobileAdsCore mobileAds = MobileAdsCore.getInstance();
        boolean startInitialization = false;
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                mobileAds.listeners.add(onInitializationCompleteListener);
            } else if (mobileAds.initialized) {
                mobileAds.getInitializationStatus();
            } else {
                mobileAds.initializing = true;
                mobileAds.listeners.add(onInitializationCompleteListener);
                startInitialization = true;
            }
        }
        // The setup runs after the listener lock has been released
        if (startInitialization) {
            synchronized (mobileAds.settingManagerLock) {
                try {
                    mobileAds.connectSettingManager(this);
                    mobileAds.settingManager.setInitializationCallback(new InitializationCallback(mobileAds));
                    mobileAds.settingManager.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(mobileAds.requestConfig);
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }

                AdFlags.load(this);
                if (((Boolean) AdFlag.initOnFirstExecutor.value()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.get(AdFlags.backgroundInitEnabled)).booleanValue()) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.first.execute(new BackgroundInitializer(mobileAds, this, onInitializationCompleteListener));
                } else if (((Boolean) AdFlag.initOnSecondExecutor.value()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.get(AdFlags.backgroundInitEnabled)).booleanValue()) {
                    AdExecutors.second.execute(new SecondBackgroundInitializer(mobileAds, this, onInitializationCompleteListener, 0));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    mobileAds.initialize(this);
                }
            }
        }

        new AppOpenManager(this);

    }
}
