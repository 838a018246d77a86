/*
 * Shows a tabbed screen. A SectionsPagerAdapter supplies the pages to the ViewPager, and the
 * TabLayout is bound to that pager so tapping a tab switches pages and swiping updates the tabs.
 * The volume keys control the music stream here.
 */
package com.gardatix.sam91.romanianaudiblememes;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.gardatix.sam91.romanianaudiblememes.ui.main.SectionsPagerAdapter;

public class SatanaCartoons extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satana_cartoons);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }


}
