package app.asset.audit.detail.filter;

import java.util.ArrayList;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;

/**
 * Keeps the list the picker reports on the fragment, so the next time the picker opens it gets
 * that list back.
 */
public final class AssetTypeFilterSelectCallback extends i implements l {
   public final AssetTypeFilterDialogAction action;

   public AssetTypeFilterSelectCallback(AssetTypeFilterDialogAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object d(Object items) {
      ArrayList list = (ArrayList) items;
      this.action.fragment.selectedItems = list;
      return k.a;
   }
}
