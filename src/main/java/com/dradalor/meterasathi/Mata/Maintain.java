package com.dradalor.meterasathi.Mata;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.R;

public class Maintain extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bala_maintain);


    }
}
