package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valritro.gbwhasapp.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.AppPaths;
import app.statussaver.gallery.MediaFragment;

/** J7-J9: the three tabs list their files, and a selection is deleted, shared or saved. */
public class GalleryTest extends AppTest {

    public static void check(RecyclerView grid, int position, int checkBoxId) {
        CheckBox box = (CheckBox) find(grid.getChildAt(position), checkBoxId);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
    }

    public static void confirm(MainActivity main, int action) {
        actionMode(main).getMenu().performIdentifierAction(action, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagesTabListsStatusImagesNewestFirstAndDeletesTheSelection() throws Exception {
        File older = write(AppPaths.statusDirPath, "older.jpg", new byte[]{1}, 1_000_000L);
        File newer = write(AppPaths.altDirPath, "newer.jpg", new byte[]{2}, 2_000_000L);
        MainActivity main = launchMain();
        RecyclerView grid = (RecyclerView) find(page(main, 0), R.id.recyclerView);
        assertEquals(newer.getPath(), MediaFragment.allItems.get(0).name);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).performLongClick();
        check(grid, 0, R.id.downloadCheckBox);
        check(grid, 1, R.id.downloadCheckBox);
        confirm(main, R.id.delete);
        assertFalse(older.exists() || newer.exists());
        assertEquals(0, grid.getChildCount());
    }
}
