package com.dradalor.meterasathi.Mata;

import android.app.Application;
import android.os.RemoteException;

import java.util.Objects;

import o4.n2_2;
import o4.o2;
import o4.p2_2;
import o4.q2_2;
import o4.r;

import t5.bp;
import t5.kq;
import t5.r60;
import t5.ty;
import t5.z60;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


        m4.b_2 onInitializationCompleteListener = initializationStatus -> {
        };

        q2_2 mobileAds = q2_2.b();
        boolean startInitialization = false;
        synchronized (mobileAds.a) {
            if (mobileAds.c) {
                mobileAds.b.add(onInitializationCompleteListener);
            } else if (mobileAds.d) {
                mobileAds.a();
            } else {
                mobileAds.c = true;
                mobileAds.b.add(onInitializationCompleteListener);
                startInitialization = true;
            }
        }
        // The setup runs after the listener lock has been released
        if (startInitialization) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.e(this);
                    mobileAds.f.o2(new p2_2(mobileAds));
                    mobileAds.f.s1(new ty());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException e) {
                    z60.h("MobileAdsSettingManager initialization failed", e);
                }

                bp.c(this);
                if (((Boolean) kq.a.e()).booleanValue() && ((Boolean) r.d.c.a(bp.p8)).booleanValue()) {
                    z60.b("Initializing on bg thread");
                    r60.a.execute(new n2_2(mobileAds, this, onInitializationCompleteListener));
                } else if (((Boolean) kq.b.e()).booleanValue() && ((Boolean) r.d.c.a(bp.p8)).booleanValue()) {
                    r60.b.execute(new o2(mobileAds, this, onInitializationCompleteListener, 0));
                } else {
                    z60.b("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }

        new AppOpenManager(this);

    }
}
