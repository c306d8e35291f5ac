/*
 * Keeps only the given item list; the constructor accepts the context, bundle and size but does
 * not store them.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import items.Item;

import sizing.ItemSize;

public class ItemsHolder {

    public final List<Item> items;

    public ItemsHolder(Context context, List<Item> items, Bundle args, ItemSize size) {
        this.items = items;
    }
}
