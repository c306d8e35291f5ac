package com.cynovik.saxgirlvideoplayer.saxplayer2.Activity;

import android.content.Intent;
import android.os.Bundle;

import app.folder.FolderFragment;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import f.h_2;

/**
 * The video folders screen: hosts a FolderFragment and hands activity results on to it.
 */
public class MainVideoAct extends h_2 {
    public FolderFragment folderFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_video);
        folderFragment = new FolderFragment();
        w().add(R.id.flFolderContainer, folderFragment);
    }

    /**
     * The fragment starts the folder's video list through this activity (request 1002), so the
     * result arrives here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        folderFragment.E(requestCode, resultCode, data);
    }
}
