/*
 * Adds hide, unhide, exclude, copy, move, hidden-album toggling and hologram/VR playback to the
 * base gallery screen. onPrepareOptionsMenu adjusts the menu for the current item and prepareMenu
 * adjusts it for the selection, adding and removing items by numeric ID and toggling the
 * visibility of the inflated copy and move entries. The handlers wrap each action in an
 * AdCompletionCallback task given to runTask; the dialogs, pickers and transfers happen in that
 * task's onComplete. Item 5 starts the PIN lock, and on success onAlgorithmChanged shows the
 * hidden albums; item 6 hides them again.
 */
package com.garlatro.galleryPro;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.data.Paths;
import com.garlatro.holoplayer.HoloPlayerActivity;
import com.garlatro.picker.FolderPickerDialog;
import com.garlatro.pinlocklib.PinLock;
import com.garlatro.R.id;
import com.garlatro.R.string;
import com.garlatro.utils.AdCompletionCallback;
import com.garlatro.utils.DialogUtil;
import com.garlatro.utils.PreferenceStore;
import com.garlatro.vrplayer.MPA;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class GalleryActivity2 extends BaseGalleryActivity {
   /**
    * Set by CopyDialogTask and TransferTask when they open a picker, and dismissed by the chooser
    * listeners through this field. Only the most recent picker is held.
    */
   FolderPickerDialog folderPicker;

   public GalleryActivity2() {
      this.useMenu = true;
      this.useActionBar = true;
   }

   /**
    * Returns false only when super returned false and nothing changed here. If anything throws,
    * result stays true.
    */
   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      boolean result = true;
      try {
         boolean superResult = super.onPrepareOptionsMenu(menu);
         // Without a host or gallery, nothing is adjusted and super's answer is returned
         // unchanged.
         if (host != null && host.gallery != null) {
            boolean viewing = host.gallery.hasCurrentItem();
            boolean changed = false;

            // In explore mode with hidden albums enabled, 6 replaces 5 while hidden albums are
            // shown and 5 replaces 6 otherwise. Outside explore mode both are removed.
            if (host.gallery.isExploreMode()) {
               // In explore mode with hidden albums disabled, items 5 and 6 are left exactly as
               // they were.
               if (host.gallery.isHiddenAlbumsEnabled()) {
                  if (host.gallery.areHiddenAlbumsShown()) {
                     if (menu.findItem(5) != null) {
                        menu.removeItem(5);
                        changed = true;
                     }
                     if (menu.findItem(6) == null) {
                        menu.add(Menu.NONE, 6, 6, string.hideAlbums).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                        changed = true;
                     }
                  } else {
                     if (menu.findItem(6) != null) {
                        menu.removeItem(6);
                        changed = true;
                     }
                     if (menu.findItem(5) == null) {
                        menu.add(Menu.NONE, 5, 5, string.showHiddenAlbums).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                        changed = true;
                     }
                  }
               }
            } else {
               if (menu.findItem(5) != null) {
                  menu.removeItem(5);
                  changed = true;
               }
               if (menu.findItem(6) != null) {
                  menu.removeItem(6);
                  changed = true;
               }
            }

            // Having a current item decides hide/unhide (3/4), whether copy and move are shown,
            // and the play items (61/62).
            if (viewing) {
               // Hide (3) and unhide (4) replace each other, so at most one of them is present
               // after this block.
               if (host.gallery.canHide(host.gallery.getCurrentItems())) {
                  if (menu.findItem(4) != null) {
                     menu.removeItem(4);
                     changed = true;
                  }
                  if (menu.findItem(3) == null) {
                     menu.add(Menu.NONE, 3, 3, string.hide).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     changed = true;
                  }
               } else {
                  if (menu.findItem(3) != null) {
                     menu.removeItem(3);
                     changed = true;
                  }
                  if (menu.findItem(4) == null) {
                     menu.add(Menu.NONE, 4, 4, string.unhide).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     changed = true;
                  }
               }

               // Copy and move come from the inflated menu and are only shown or hidden, unlike
               // the numeric items, which are added and removed.
               if (!menu.findItem(id.action_main_copy).isVisible()) {
                  menu.findItem(id.action_main_copy).setVisible(true);
                  changed = true;
               }
               if (!menu.findItem(id.action_main_move).isVisible()) {
                  menu.findItem(id.action_main_move).setVisible(true);
                  changed = true;
               }

               boolean playable = host.gallery.canPlayCurrent();
               host.gallery.canPlayCurrentVr();
               // Both play items follow canPlayCurrent alone. A playable item gets 61 and 62 added
               // once; later calls find them and change nothing.
               if (playable) {
                  if (menu.findItem(61) == null) {
                     menu.add(Menu.NONE, 61, 61, string.play_as_hologram).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     changed = true;
                  }
                  if (menu.findItem(62) == null) {
                     menu.add(Menu.NONE, 62, 62, string.play_as_vr).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     changed = true;
                  }
               } else {
                  if (menu.findItem(61) != null) {
                     menu.removeItem(61);
                     changed = true;
                  }
                  if (menu.findItem(62) != null) {
                     menu.removeItem(62);
                     changed = true;
                  }
               }
            } else {
               // With no current item, every item-specific entry is removed and copy and move are
               // hidden.
               if (menu.findItem(3) != null) {
                  menu.removeItem(3);
                  changed = true;
               }
               if (menu.findItem(4) != null) {
                  menu.removeItem(4);
                  changed = true;
               }
               if (menu.findItem(id.action_main_copy).isVisible()) {
                  menu.findItem(id.action_main_copy).setVisible(false);
                  changed = true;
               }
               if (menu.findItem(id.action_main_move).isVisible()) {
                  menu.findItem(id.action_main_move).setVisible(false);
                  changed = true;
               }
               if (menu.findItem(61) != null) {
                  menu.removeItem(61);
                  changed = true;
               }
               if (menu.findItem(62) != null) {
                  menu.removeItem(62);
                  changed = true;
               }
            }

            // For example, super returning false with one item added here still yields true, so
            // the changed menu is shown.
            if (!superResult && !changed) {
               result = false;
            }
         } else {
            result = superResult;
         }
      } catch (Throwable e) {
         // ignore
      }
      return result;
   }

   private void confirmExclude() {

      runTask(new ExcludeConfirmTask(this));
   }

   private void confirmHide(List<MediaItem> items) {
      runTask(new HideConfirmTask(this, items));
   }

   private void confirmUnhide(List<MediaItem> items) {
      runTask(new UnhideConfirmTask(this, items));
   }

   /**
    * Copying always goes through the folder picker over targets; the destination is never fixed in
    * advance.
    */
   private void copyItems(List<MediaItem> items, List<String> targets, boolean fromSelection) {

      runTask(new CopyDialogTask(this, items, targets));
   }

   void hideItems(List<MediaItem> items) {
      // Loads the stored folder map and moves the items into Paths.hiddenFolder with
      // subfolderPerSourceDir true. The same map instance goes to the worker and to
      // FolderMapSaver, which stores it only if the transfer returns normally.
      try {
         LinkedHashMap folderMap = loadFolderMap();
         FolderMapSaver callback = new FolderMapSaver(this, folderMap);


         runTransfer(items, string.hide, Paths.hiddenFolder, true, folderMap, callback, null);
      } catch (Throwable e) {
         // Any failure while setting up the transfer shows the operation-failed toast instead of
         // propagating.
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }
   }

   void saveFolderMap(LinkedHashMap<String, String> folderMap) {
      // Stored under the gallery_folder_map key, the same key loadFolderMap reads.
      PreferenceStore.putStoredObject(this.context, string.gallery_folder_map, folderMap);
   }

   private LinkedHashMap<String, String> loadFolderMap() {
      // An empty map is passed as the default for the lookup.
      return (LinkedHashMap)PreferenceStore.getStoredObject(this.context, string.gallery_folder_map, new LinkedHashMap());
   }

   private void moveItems(List<MediaItem> items) {
      // A null path makes TransferTask open the picker, here with no target list. With no folder
      // map or callback, nothing runs after the move.
      this.runTransfer(items, string.move, null, false, null, null, null);
   }

   private void openHoloPlayer(String path) {
      Intent intent = new Intent(this, HoloPlayerActivity.class);
      intent.setData(Uri.fromFile(new File(path)));
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
   }

   /**
    * Same launch as openHoloPlayer, but it targets the VR player activity.
    */
   private void openVrPlayer(String path) {
      Intent intent = new Intent(this, MPA.class);
      intent.setData(Uri.fromFile(new File(path)));
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
   }

   /**
    * Returns true when any item was added, removed or toggled, and also returns true if anything
    * throws.
    */
   @Override
   protected boolean prepareMenu(Menu menu) {
      try {
         boolean result = false;
         // exclude is offered only when the selection can be hidden in explore mode
         boolean showExclude = false;
         int count = host.gallery.getSelectedCount();
         boolean explore = host.gallery.isExploreMode();

         // Play items (61/62) are added only for a single playable selection. A single unplayable
         // selection leaves existing play items in place, while a multiple selection removes them.
         if (host.gallery.isSingleSelection()) {
            if (host.gallery.canPlaySelected()) {

               if (menu.findItem(61) == null) {
                  menu.add(Menu.NONE, 61, 61, string.play_as_hologram).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                  result = true;
               }
               if (menu.findItem(62) == null) {
                  menu.add(Menu.NONE, 62, 62, string.play_as_vr).setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                  result = true;
               }
            }
         }
         else {
            if (menu.findItem(61) != null) {
               menu.removeItem(61);
               result = true;
            }
            if (menu.findItem(62) != null) {
               menu.removeItem(62);
               result = true;
            }
         }


         // Exclude (2) is offered only when the selection can be hidden and the gallery is in
         // explore mode. Hide and unhide replace each other; when canToggleHidden is false, both
         // are removed.
         if (count > 0) {
            // When canToggleHidden is true, exactly one of hide and unhide ends up present.
            if (host.gallery.canToggleHidden()) {
               if (host.gallery.canHide(host.gallery.getSelectedItems())) {
                  if (menu.findItem(4) != null) { menu.removeItem(4); result = true; }
                  if (menu.findItem(3) == null) {
                     menu.add(Menu.NONE, 3, 3, string.hide)
                           .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     result = true;
                  }
                  showExclude = explore;
               } else {
                  if (menu.findItem(3) != null) { menu.removeItem(3); result = true; }
                  if (menu.findItem(4) == null) {
                     menu.add(Menu.NONE, 4, 4, string.unhide)
                           .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                     result = true;
                  }
               }
            } else {
               if (menu.findItem(3) != null) { menu.removeItem(3); result = true; }
               if (menu.findItem(4) != null) { menu.removeItem(4); result = true; }
            }

            if (showExclude) {
               if (menu.findItem(2) == null) {
                  menu.add(Menu.NONE, 2, 2, string.exclude)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                  result = true;
               }
            } else {
               if (menu.findItem(2) != null) {
                  menu.removeItem(2);
                  result = true;
               }
            }

            // action_copy and action_move are distinct from the current-item action_main_copy and
            // action_main_move. These are shown whenever anything is selected.
            if (!menu.findItem(id.action_copy).isVisible()) {
               menu.findItem(id.action_copy).setVisible(true);
               result = true;
            }
            if (!menu.findItem(id.action_move).isVisible()) {
               menu.findItem(id.action_move).setVisible(true);
               result = true;
            }

         } else {
            // With nothing selected, hide, unhide and exclude are removed and copy and move are
            // hidden. The play items are handled above regardless of the count.
            if (menu.findItem(3) != null) { menu.removeItem(3); result = true; }
            if (menu.findItem(4) != null) { menu.removeItem(4); result = true; }
            if (menu.findItem(2) != null) { menu.removeItem(2); result = true; }

            if (menu.findItem(id.action_copy).isVisible()) {
               menu.findItem(id.action_copy).setVisible(false);
               result = true;
            }
            if (menu.findItem(id.action_move).isVisible()) {
               menu.findItem(id.action_move).setVisible(false);
               result = true;
            }
         }

         return result;

      } catch (Throwable e) {
         // ignore
      }

      return true;
   }

   /**
    * Copies the selection with its targets. Like the other handlers, it shows the operation-failed
    * toast if gathering the items or starting the task throws.
    */
   public void onCopy(MenuItem item) {
      try {
         copyItems(host.gallery.getSelectedItems(), host.gallery.getSelectedTargets(), true);

      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }
   }

   /**
    * Current-item copy, offering the current item's targets in the picker.
    */
   public void onCurCopy(MenuItem item) {
      try {
         copyItems(host.gallery.getCurrentItems(), host.gallery.getCurrentTargets(), false);
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }
   }

   /**
    * Current-item move, which opens the folder picker through moveItems.
    */
   public void onCurMove(MenuItem item) {
      try {
         moveItems(host.gallery.getCurrentItems());
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }
   }

   public void onMove(MenuItem item) {
      try {
         moveItems(host.gallery.getSelectedItems());
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }
   }

   /**
    * Handles the dynamically added current-item IDs: 6 hides hidden albums through RefreshTask, 5
    * starts the PIN lock that can reveal them, and 7 is consumed without action. Unknown IDs go to
    * super; a throw shows a toast and reports the item as unhandled.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled = true;
      try {
         switch (item.getItemId()) {

            case 6: { refreshGallery(); break; }
            case 5: showPinLock(); break;
            case 7: break;
            case 3: confirmHide(host.gallery.getCurrentItems()); break;
            case 4: confirmUnhide(host.gallery.getCurrentItems()); break;
            case 61: openHoloPlayer(currentPath()); break;
            case 62: openVrPlayer(currentPath()); break;
            default: handled = super.onOptionsItemSelected(item);
         }
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
         handled = false;
      }
      return handled;
   }

   /**
    * Selection-mode counterpart that acts on the selected items and also handles exclude (2).
    * Unmatched IDs return false.
    */
   @Override
   protected boolean handleItem(MenuItem item) {
      boolean handled = true;

      try {
         switch (item.getItemId()) {
            case 2: confirmExclude(); break;
            case 3: confirmHide(host.gallery.getSelectedItems()); break;
            case 4: confirmUnhide(host.gallery.getSelectedItems()); break;
            case 61: openHoloPlayer(selectedPath()); break;
            case 62: openVrPlayer(selectedPath()); break;
            default: handled = false;
         }
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
         handled = false;
      }
      return handled;
   }

   /**
    * Only a successful PinLock result is acted on, with its intent action read as an algorithm
    * name. Any throw, including from a null intent, is swallowed.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {

      try {
         super.onActivityResult(requestCode, resultCode, data);
         if (requestCode == PinLock.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
               onAlgorithmChanged(data.getAction());
            }
         }
      } catch (Throwable e) {
         // ignore
      }
   }

   @Override
   protected void onAlgorithmChanged(String name) {
      super.onAlgorithmChanged(name);
      // valueOf throws for any name that isn't a HashAlgorithm constant; when called from
      // onActivityResult, that throw is swallowed there.
      HashAlgorithm algorithm = HashAlgorithm.valueOf(name);
      switch (algorithm) {

         case SHA: {

            // A matching SHA result is what reveals the hidden albums after the PIN lock.
            host.gallery.showHiddenAlbums();
         }
         break;
      }
   }

   void unhideItems(List<MediaItem> items) {
      try {
         // Unhiding is a move with a null path, so the user picks the destination in the folder
         // picker. No folder map is passed.
         runTransfer(items, string.unhide, null, false, null, null, null);
      } catch (Throwable e) {
         DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, context);
      }

   }

   /**
    * A null path opens the folder picker offering targets; a non-null path starts the transfer at
    * once. TransferTask always moves.
    */
   private void runTransfer(final List<MediaItem> items, final int message, final String path, final boolean subfolderPerSourceDir, final LinkedHashMap<String, String> folderMap, final AdCompletionCallback callback, final List<String> targets) {
      // TransferTask's constructor takes path before message, unlike this method's parameter
      // order.
      runTask(new TransferTask(this, path, message, items, subfolderPerSourceDir, folderMap, callback, targets));
   }

   /**
    * Runs RefreshTask, which hides the hidden albums; this is what menu item 6 triggers.
    */
   private void refreshGallery() {

      runTask(new RefreshTask(this));
   }

   /**
    * PinLockTask starts the lock, and a successful result reaches onAlgorithmChanged through
    * onActivityResult.
    */
   private void showPinLock() {
      this.runTask(new PinLockTask(this));
   }
}
