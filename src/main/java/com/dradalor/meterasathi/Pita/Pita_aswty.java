/*
 * Lists a fixed set of bundled raw audio clips, lets the user preview one at a time with a single
 * looping MediaPlayer, and assigns the chosen clip as the phone ringtone, notification sound,
 * alarm or one contact's ringtone. onCreate builds ringList by opening each raw resource once to
 * read its length, and RingtoneAdapter draws the rows and wires their play and settings buttons.
 * The settings button records the row in ringFileName, ringResId and selectedRing, which
 * setRingtone later reads, and opens a dialog whose options either call setRingtone at once or ask
 * for a permission first. Each permission request code equals the RingtoneManager type it resumes
 * (1, 2 or 4), or is 100 for the contact path, so onRequestPermissionsResult and onActivityResult
 * can pick up the same action. Back navigation and banner display are driven by static AdConfig
 * flags.
 */
package com.dradalor.meterasathi.Pita;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import model.RingtoneItem;

public class Pita_aswty extends AppCompatActivity {
    /**
     * One entry per raw resource that MediaPlayer.create could open, in ringtoneResIds order; each
     * entry's playing flag decides whether its row shows the pause icon and the spinning
     * animation.
     */
    public ArrayList<RingtoneItem> ringList = new ArrayList<>();
    public ListView ringListView;
    public Pita_aswty.RingtoneAdapter ringAdapter;
    public Dialog ringDialog = null;
    /**
     * At most one preview player exists at a time, because every path that creates a new one
     * releases the previous one first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Overwritten by onCreate's loop, by getView for each row drawn and by the row click handlers;
     * setRingtone reads its fileName for the toast text, so the click handlers reassign it from
     * the tapped position before anything else uses it.
     */
    public RingtoneItem selectedRing;
    public Intent pickIntent;
    /**
     * Holds this activity when the contact picker is started; both branches that reach
     * startActivityForResult set it.
     */
    public Pita_aswty activityRef;
    /**
     * Contact URI returned by the picker in onActivityResult; setRingtone(100, ...) queries and
     * updates this URI.
     */
    public Uri conUri;
    /**
     * Copied from the tapped row's fileName, e.g. "Bell.mp3"; it names the file written to
     * external storage and its MediaStore row.
     */
    public String ringFileName;
    /**
     * The tapped row's raw resource id kept as a decimal string; setRingtone parses it back with
     * Integer.parseInt before opening the resource.
     */
    public String ringResId;
    /**
     * Index i here pairs with ringNames[i] and backgroundNames[i] in onCreate; the array holds 18
     * ids, so the ring_names string array needs at least 18 entries.
     */
    public int[] ringtoneResIds={
            R.raw.ringtone_1, R.raw.ringtone_2, R.raw.ringtone_3, R.raw.ringtone_4, R.raw.ringtone_5, R.raw.ringtone_6, R.raw.ringtone_8, R.raw.ringtone_9
            , R.raw.ringtone_11, R.raw.ringtone_15, R.raw.ringtone_17, R.raw.ringtone_18, R.raw.ringtone_19, R.raw.ringtone_20, R.raw.ringtone_21, R.raw.ringtone_22, R.raw.ringtone_23, R.raw.ringtone_25
    };
    public String[] ringNames;
    /**
     * Has 26 entries, so every index 0 to 17 used with ringtoneResIds is covered.
     */
    public String[] backgroundNames={
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg"
    };
    /**
     * Pattern "ss" keeps only the seconds field of a millisecond duration: 23,000 ms formats as
     * "23", and 65,000 ms as "05", because the whole minute is dropped.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Static, so once a play tap sets it to 1 it stays 1 across new instances of this activity in
     * the same process.
     */
    public static int clickCount = 0;
    public Context appContext;
    /**
     * Scratch fields for building toast text in setRingtone; each branch overwrites them before
     * use.
     */
    public int toastMessageRes;
    public StringBuilder messageBuilder;
    /**
     * Asks for one runtime permission; the request code comes back to onRequestPermissionsResult,
     * where it picks the action to resume. It is used for both WRITE_EXTERNAL_STORAGE and
     * READ_CONTACTS.
     */
    public void requestStoragePermission(String permissionName, int permissionRequestCode) {
        Activity requesterRef = this;
        boolean hasRational = false;

        // shouldShowRequestPermissionRationale exists only from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasRational = shouldShowRequestPermissionRationale(permissionName);
        }
        // The requested array holds only permissionName whichever way the rationale check came
        // out.
        ActivityCompat.requestPermissions(requesterRef, (hasRational ? new String[]{permissionName} : new String[]{permissionName}), permissionRequestCode);
    }
    /**
     * which is a RingtoneManager type (1 ringtone, 2 notification, 4 alarm) or 100 for a contact,
     * and also the type passed to setActualDefaultRingtoneUri at the end. The method copies the
     * raw clip to external storage, fills ContentValues per type, and except for 100 finds or
     * creates the MediaStore row and makes it the default. It needs ringFileName, ringResId and,
     * for the toasts, selectedRing set beforehand by the settings click.
     */
    public void setRingtone(int which, String setRingInfo) {
        String mp3Extension = ".mp3";
        // path ends with a slash and the child path below adds another; java.io.File collapses the
        // doubled separator, so file here and filenew further down name the same location.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/system/";
        File root = new File(path);
        // mkdirs is not checked; if the folder cannot be made, opening the output stream throws
        // and the catch below removes the partial file.
        if (root.exists() == false) {
            root.mkdirs();
        }
        File pcroot = new File(path + "/picx");
        if (pcroot.exists() == false) {
            pcroot.mkdirs();
        }
        File file = new File(path + "/picx",
                ringFileName);
        // The raw resource is copied only once. An existing file with the same name is reused as
        // is, so a copy that fails partway is deleted.
        if (!file.exists())
        {
            Resources rs = getResources();
            // try-with-resources closes both streams whether the copy finishes or throws, before
            // the catch deletes the file.
            try (InputStream in = rs
                    .openRawResource(Integer.parseInt(ringResId));
                 FileOutputStream stream = new FileOutputStream(file)) {
                byte[] b = new byte[1024];
                int len;
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((len = in.read(b)) > 0)
                    stream.write(b, 0, len);
                stream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
        File filenew = null;
        String ringPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/system/picx/"
                + ringFileName;
        filenew = new File(ringPath);
        // Columns shared by the final MediaStore step; the alarm, notification and fallback
        // branches each add their own type flag here.
        ContentValues newValues = new ContentValues();
        newValues.put(MediaStore.MediaColumns.DATA, filenew
                .getAbsolutePath());
        String mimeType = null;
        String m_fileExt = null;
        // For ".../Bell.mp3" this yields "mp3", which maps to "audio/mpeg"; if no type is found,
        // mimeType stays null and is stored as null.
        m_fileExt = MimeTypeMap.getFileExtensionFromUrl(filenew
                .getAbsolutePath());
        if (m_fileExt != null) {
            mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(m_fileExt);
        }
        newValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // Alarm case: only the IS_ALARM flag and the toast are added here; the shared step after
        // the branches does the MediaStore write and sets the default.
        if (which == 4) {
            newValues.put(MediaStore.Audio.Media.IS_ALARM, Boolean.TRUE);
            appContext = getApplicationContext();
            messageBuilder = new StringBuilder();
            // Drops the ".mp3" suffix that onCreate appended, so "Bell.mp3" is shown as "Bell".
            messageBuilder.append(selectedRing.fileName.substring(0, selectedRing.fileName.length() - mp3Extension.length()));
            toastMessageRes = R.string.ringi_info_setalarmtoast;
            messageBuilder.append(getText(toastMessageRes));
            Toast.makeText(
                    appContext,
                    messageBuilder.toString(),
                    Toast.LENGTH_SHORT).show();
        } else if (which == 100) {
            // Contact case: CUSTOM_RINGTONE receives the plain file path, and the method returns
            // before the shared MediaStore step, so no audio row is written for this type.
            ContentValues contactValues = new ContentValues();
            contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, filenew.getPath());
            // conUri comes from the picker result; the full-row query is used only to read the
            // contact's _ID.
            Cursor contactCursor = this.getContentResolver().query(conUri, null, null, null, null);
            String contactId = null;
            // contactId stays null when the contact cursor is empty. The update's where clause
            // then becomes "_id = null".
            if (contactCursor.moveToFirst()) {
                contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
            }
            contactCursor.close();
            // The where clause is built by concatenation, e.g. "_id = 42" for a contact whose _ID
            // is 42.
            this.getContentResolver().update(conUri, contactValues, ContactsContract.Contacts._ID + " = " + String.valueOf(contactId), null);
            appContext = getApplicationContext();
            Toast.makeText(
                    appContext,
                    ringFileName.substring(0, ringFileName.length() - mp3Extension.length())
                            + getText(R.string.ringi_info_setcontact_1),
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (which == 1) {
            // Ringtone case: a row with every type flag is written here directly and made the
            // default ringtone. The shared step below then finds that row by path, updates it with
            // newValues (data path and MIME type) and sets the same default again.
            File sdfile = new File(ringPath);

            Uri ringtonesUri;
            ContentValues ringtoneValues = new ContentValues();
            ringtoneValues.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
            ringtoneValues.put(MediaStore.MediaColumns.SIZE, sdfile.length());
            String ringtoneMimeType = null;
            m_fileExt = MimeTypeMap.getFileExtensionFromUrl(sdfile
                    .getAbsolutePath());
            if (m_fileExt != null) {
                ringtoneMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(m_fileExt);
            }
            ringtoneValues.put(MediaStore.MediaColumns.MIME_TYPE, ringtoneMimeType);
            // DURATION is stored as the fixed value 230, not the clip's measured length.
            ringtoneValues.put(MediaStore.Audio.Media.DURATION, 230);
            ringtoneValues.put(MediaStore.Audio.Media.IS_RINGTONE, Boolean.TRUE);
            ringtoneValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, Boolean.TRUE);
            ringtoneValues.put(MediaStore.Audio.Media.IS_ALARM, Boolean.TRUE);
            ringtoneValues.put(MediaStore.Audio.Media.IS_MUSIC, Boolean.TRUE);
            // Returns the external or the internal audio table depending on whether the path lies
            // under external storage; here it is always external.
            ringtonesUri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
            //through provider
            String providerName = getPackageName() + ".provider";
            // The authority is the package name plus ".provider"; FileProvider throws
            // IllegalArgumentException when no declared path covers sdfile, which would end this
            // method before any MediaStore write.
            Uri sdrealuri = FileProvider.getUriForFile(getApplicationContext(), providerName, sdfile);

            // Removing any row for this path first lets the insert below create one fresh row
            // carrying the flags above, instead of adding a second row for the same file.
            getContentResolver().delete(ringtonesUri, MediaStore.MediaColumns.DATA + "=\"" + sdfile.getAbsolutePath() + "\"", null);
            Uri insertedUri = getContentResolver().insert(ringtonesUri, ringtoneValues);
            System.out.println("uri==" + sdrealuri);
            // insertedUri is null if the insert was refused. That null is then passed on as the
            // default ringtone.
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_RINGTONE, insertedUri);

            appContext = getApplicationContext();
            messageBuilder = new StringBuilder();
            messageBuilder.append(selectedRing.fileName.substring(0, selectedRing.fileName.length() - mp3Extension.length()));
            toastMessageRes = R.string.ringi_info_setringtoast;
            messageBuilder.append(getText(toastMessageRes));
            Toast.makeText(appContext, messageBuilder.toString(), Toast.LENGTH_SHORT)
                    .show();
        } else if (which == 2) {
            newValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, Boolean.TRUE);
            appContext = getApplicationContext();
            messageBuilder = new StringBuilder();
            messageBuilder.append(selectedRing.fileName.substring(0, selectedRing.fileName.length() - mp3Extension.length()));
            toastMessageRes = R.string.ringi_info_setnotifitoast;
            messageBuilder.append(getText(toastMessageRes));
            Toast.makeText(appContext, messageBuilder.toString(), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Reached only for a which other than 1, 2, 4 and 100; every caller in this activity
            // passes one of those four.
            newValues.put(MediaStore.Audio.Media.IS_RINGTONE, Boolean.TRUE);
        }
        // Shared step for every which except 100: find the MediaStore row for the copied file,
        // update it or insert one, and make it the default for that type.
        Uri sdUri = null;
        Uri ringtonesUri = MediaStore.Audio.Media.getContentUriForPath(filenew.getAbsolutePath());

        // If the query returns no cursor, sdUri stays null and no default is changed.
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(ringtonesUri, null,
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{filenew.getAbsolutePath()}, null);
            if (cursor != null) {
                // When a row for this path already exists, it is updated in place and made the
                // default. An id that cannot be parsed as a long returns.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String id = cursor.getString(0);
                    cursor.close();
                    try {
                        // An update that throws is only logged; sdUri is still built from the row
                        // id, so the default is set even then.
                        getContentResolver().update(ringtonesUri,
                                newValues,
                                MediaStore.MediaColumns.DATA + "=?",
                                new String[]{filenew.getAbsolutePath()});
                    } catch (Exception e) {
                        String fatal = e.getMessage();
                        Log.e("exception", fatal);
                    }
                    try {
                        sdUri = ContentUris.withAppendedId(ringtonesUri, Long.valueOf(id));
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // Only a path without a row gets a new one.
                    cursor.close();
                    // insert returns null if the provider refuses it, and the null check below
                    // then skips setting a default.
                    sdUri = getContentResolver().insert(ringtonesUri, newValues);
                }
            }
            if (sdUri != null) {
                if (which == 100) {
                    newValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, sdUri.toString());
                    try {
                        getContentResolver().update(ContactsContract.Contacts.CONTENT_URI,
                                newValues, "_id = " + ringResId, null);
                    } catch (Exception e) {
                        appContext = getApplicationContext();
                        Toast.makeText(
                                appContext,
                                "successful assinged ringtone "
                                        + selectedRing.fileName.substring(0,
                                        selectedRing.fileName.length()
                                                - mp3Extension.length()) + " to "
                                        + setRingInfo, Toast.LENGTH_LONG);
                    }
                } else {
                    // which doubles as the RingtoneManager type, so 1, 2 and 4 set the default
                    // ringtone, notification sound and alarm respectively. On API 23 and later
                    // this system-settings write needs the app's write-settings grant, otherwise
                    // the platform throws SecurityException.
                    RingtoneManager.setActualDefaultRingtoneUri(this,
                            which, sdUri);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen clears every playing flag and stops a running preview, so rows redraw
        // with the play icon when the user comes back.
        super.onPause();
        for (int i = 0; i < ringList.size(); i++) {
            ringList.get(i).playing = false;
        }
        // A player that exists but is not playing, such as the last one onCreate made, is left for
        // onDestroy or the next play tap to release.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ringAdapter.notifyDataSetChanged();
    }

    /**
     * Caches one row's five child views; getView stores it as the row's tag so recycled rows skip
     * findViewById. The owner argument is not kept.
     */
    public class RingtoneViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView timeView;
        public ImageView playView;
        public ImageView settingView;

        public RingtoneViewHolder(Pita_aswty owner) {
        }
    }

    /**
     * Serves one row per ringList entry; getItem and getItemId both return the position itself,
     * not the RingtoneItem.
     */
    public class RingtoneAdapter extends BaseAdapter {
        public RingtoneAdapter(Pita_aswty owner) {
        }

        @Override
        public int getCount() {
            return ringList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint("ResourceType")
        public View getView(final int i, View view, ViewGroup vg) {
            Pita_aswty.RingtoneViewHolder holder = null;
            if (view == null) {
                holder = new Pita_aswty.RingtoneViewHolder(Pita_aswty.this);
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.beta_lopdf, null);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_l);
                holder.nameView = (TextView) view.findViewById(R.id.myring_list_name);
                holder.timeView = (TextView) view.findViewById(R.id.myring_list_time);
                holder.playView = (ImageView) view.findViewById(R.id.myring_list_play);
                holder.settingView = (ImageView) view.findViewById(R.id.myring_list_setting);
                view.setTag(holder);
            } else {
                holder = (Pita_aswty.RingtoneViewHolder) view.getTag();

            }
            selectedRing = ringList.get(i);
            // Cuts the last four characters, the ".mp3" onCreate appended.
            holder.nameView.setText(selectedRing.fileName.substring(0, selectedRing.fileName.length() - 4));
            holder.nameView.setLinkTextColor(Color.WHITE);
            String time;
            // A clip under one second would show "00:00"; "00" is replaced by "01" and written
            // back into the item, so later redraws see "01" too.
            if (selectedRing.duration.equals("00"))
                time = "01";
            else
                time = selectedRing.duration;
            selectedRing.duration = time;
            // Shows the seconds field behind a fixed "00:" minute, e.g. "23" becomes "00:23".
            holder.timeView.setText("00:" + time);
            // A playing row gets the pause icon and a looping rotation on its icon; any other row
            // gets the play icon and a still checkbox image.
            if (selectedRing.playing) {
                holder.playView.setBackgroundResource(R.drawable.gopause);
                Animation operatingAnim = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.clock);
                operatingAnim.setRepeatMode(-1);
                holder.iconView.startAnimation(operatingAnim);
            } else {
                holder.playView.setBackgroundResource(R.drawable.goplay);
                holder.iconView.clearAnimation();
                holder.iconView.setImageResource(R.drawable.btn_checkbox_checked_mtrl);
            }
            // Toggles preview for row i. Tapping a playing row stops and frees the player; tapping
            // any other row frees whatever is loaded and starts row i's clip looping, so only one
            // clip sounds at a time.
            holder.playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedRing = ringList.get(i);
                    if (selectedRing != null) {
                        boolean state = selectedRing.playing;
                        // A true flag is only set while mediaPlayer holds that row's clip, and
                        // onPause and the item click clear the flags whenever they release the
                        // player, so mediaPlayer is non-null on this branch.
                        if (state) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            ringList.get(i).playing = false;
                            System.out.println("1"+ selectedRing.playing);
                        } else {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            mediaPlayer = MediaPlayer.create(
                                    getApplicationContext(),
                                    selectedRing.resId);
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                            ringList.get(i).playing = true;
                        }
                    }
                    // Flags are rebuilt from the player's real state: tapping row 3 while row 1
                    // plays frees row 1's player, starts row 3, clears all flags and sets only row
                    // 3 because its player is running.
                    for (int j = 0; j < ringList.size(); j++) {
                        ringList.get(j).playing = false;
                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        ringList.get(i).playing = true;
                    }
                    ringAdapter.notifyDataSetChanged();
                    // Flips once from 0 to 1 on the first play tap and stays there.
                    if (clickCount == 0)
                        clickCount = 1;
                }
            });
            // Records the tapped row for setRingtone, then opens a full-screen translucent dialog
            // with one option per target. Flags are cleared without stopping the player or calling
            // notifyDataSetChanged, so visible rows switch to the play icon only when next drawn.
            holder.settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedRing = ringList.get(i);
                    ringFileName = selectedRing.fileName;
                    ringResId = String.valueOf(selectedRing.resId);
                    for (int j = 0; j < ringList.size(); j++) {
                        ringList.get(j).playing = false;
                    }
                    Dialog ModDialog = new Dialog(Pita_aswty.this, android.R.style.Theme_Translucent);
                    ModDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DisplayMetrics dd = new DisplayMetrics();
                    Pita_aswty.this.getWindowManager().getDefaultDisplay().getMetrics(dd);
                    double height = dd.heightPixels;
                    double width = dd.widthPixels;
                    ModDialog.getWindow().setBackgroundDrawableResource(
                            R.color.black_trans);
                    // Multiplying by 1.0 sizes the dialog to the full display width and height in
                    // pixels.
                    ModDialog.getWindow().setLayout((int) (width * 1.0),
                            (int) (height * 1.0));
                    ModDialog.setCanceledOnTouchOutside(true);
                    ModDialog.getWindow().getAttributes().windowAnimations = R.style.EmptyTheme;
                    ModDialog.setContentView(R.layout.ring_layout);
                    ringDialog = ModDialog;
                    LinearLayout info_phone = (LinearLayout) ModDialog
                            .findViewById(R.id.ring_info_phone);
                    // Ringtone option: unlike the notification and alarm options, it checks the
                    // storage grant on every API level.
                    info_phone
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Like the notification and alarm options, a missing storage
                                    // grant defers setRingtone to onRequestPermissionsResult.
                                    if (ContextCompat.checkSelfPermission(Pita_aswty.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        // Request code TYPE_RINGTONE (1) lets
                                        // onRequestPermissionsResult call setRingtone with the
                                        // same type once granted.
                                        requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_RINGTONE);
                                    } else {
                                        setRingtone(RingtoneManager.TYPE_RINGTONE, null);
                                    }
                                    ringDialog.dismiss();
                                    // Every option but the contact one restarts this activity
                                    // after dismissing the dialog.
                                    startActivity(new Intent(Pita_aswty.this, Pita_aswty.class));
                                }
                            });
                    LinearLayout info_notifill = (LinearLayout) ModDialog
                            .findViewById(R.id.ring_info_notifill);
                    info_notifill
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Below API 23 permissions are granted at install time, so the
                                    // notification option goes straight to setRingtone there.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        setRingtone(RingtoneManager.TYPE_NOTIFICATION, null);
                                    } else if (ContextCompat.checkSelfPermission(Pita_aswty.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_NOTIFICATION);
                                    } else {
                                        setRingtone(RingtoneManager.TYPE_NOTIFICATION, null);
                                    }
                                    ringDialog.dismiss();
                                    startActivity(new Intent(Pita_aswty.this, Pita_aswty.class));
                                }
                            });
                    LinearLayout info_alerm = (LinearLayout) ModDialog
                            .findViewById(R.id.ring_info_alerm);
                    info_alerm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Alarm option: same flow as notification, with TYPE_ALARM (4) as both
                            // the type and the request code.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                setRingtone(RingtoneManager.TYPE_ALARM, null);
                            } else if (ContextCompat.checkSelfPermission(Pita_aswty.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_ALARM);
                            } else {
                                setRingtone(RingtoneManager.TYPE_ALARM, null);
                            }
                            ringDialog.dismiss();
                            startActivity(new Intent(Pita_aswty.this, Pita_aswty.class));
                        }
                    });
                    LinearLayout info_contactr = (LinearLayout) ModDialog
                            .findViewById(R.id.ring_info_contactr);
                    // Contact option: needs READ_CONTACTS at run time, and 100 serves as both the
                    // permission request code and the picker's request code.
                    info_contactr
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        activityRef = Pita_aswty.this;
                                        pickIntent = new Intent(
                                                "android.intent.action.PICK",
                                                ContactsContract.Contacts.CONTENT_URI);
                                    } else {
                                        if (ContextCompat.checkSelfPermission(Pita_aswty.this,
                                                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                            requestStoragePermission(Manifest.permission.READ_CONTACTS, 100);
                                            ringDialog.dismiss();
                                            // the contact picker is opened once the permission result arrives
                                            return;
                                        } else {// By enter this case,the permission has already granted.
                                            activityRef = Pita_aswty.this;
                                            pickIntent = new Intent(
                                                    "android.intent.action.PICK",
                                                    ContactsContract.Contacts.CONTENT_URI);
                                        }
                                    }
                                    // The picker's answer arrives in onActivityResult under code
                                    // 100, which reads the chosen contact and calls
                                    // setRingtone(100, name).
                                    activityRef.startActivityForResult(pickIntent, 100);
                                    ringDialog.dismiss();
                                }
                            });
                    // When extraOptionVisible is not 1 the extra option is hidden; the view is
                    // looked up again below only to attach its click handler, which still exists
                    // while hidden.
                    if (AdConfig.extraOptionVisible !=1) {
                        LinearLayout info_contactr1 = (LinearLayout) ModDialog
                                .findViewById(R.id.ring_info_contactr1);
                        info_contactr1.setVisibility(View.GONE);
                    }
                    LinearLayout info_contactr1 = (LinearLayout) ModDialog
                            .findViewById(R.id.ring_info_contactr1);
                    info_contactr1
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (clickCount == 0) {
                                    }
                                    // Opens Pita_ghuio and closes the dialog.
                                    Intent intent = new Intent(getApplicationContext(), Pita_ghuio.class);
                                    startActivity(intent);
                                    ringDialog.dismiss();
                                }
                            });
                    ModDialog.show();
                }
            });
            return view;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (100):
                if (data != null) {
                    conUri = data.getData();
                    Cursor cusr = null;
                    // Column 0 is the display name, passed on as setRingInfo; column 1 is the
                    // contact id.
                    String[] contact_person = {
                            ContactsContract.Data.DISPLAY_NAME,
                            ContactsContract.Data._ID};
                    if ((conUri != null)
                            && (this.getContentResolver() != null)) {
                        // A query that throws is swallowed, leaving cusr null, so nothing is set
                        // for that pick.
                        try {
                            cusr = this.getContentResolver()
                                    .query(conUri, contact_person, null,
                                            null, null);

                        } catch (Exception e) {

                        }
                        if (cusr != null && cusr.getCount() > 0) {
                            cusr.moveToFirst();
                            String id = cusr
                                    .getString(1);
                            // setRingtone locates the contact through the conUri field stored
                            // above, not through the id read here.
                            setRingtone(100, cusr
                                    .getString(0));

                        }
                        if (cusr != null) {
                            cusr.close();
                        }
                    }
                }
                break;
            case (RingtoneManager.TYPE_RINGTONE):
                if (ContextCompat.checkSelfPermission(Pita_aswty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_RINGTONE);
                } else {
                    setRingtone(RingtoneManager.TYPE_RINGTONE, null);
                }
                break;
            case (RingtoneManager.TYPE_NOTIFICATION):
                if (ContextCompat.checkSelfPermission(Pita_aswty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_NOTIFICATION);
                    break;
                }
                setRingtone(RingtoneManager.TYPE_NOTIFICATION, null);
                break;
            // Any request code other than 100, 1 and 2 lands here and is handled as an alarm.
            default:
                if (ContextCompat.checkSelfPermission(Pita_aswty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_ALARM);
                } else {
                    setRingtone(RingtoneManager.TYPE_ALARM, null);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
if(AdConfig.backAdFlag.equals("1")) {
    if (AdConfig.adsActive == 1) {
        if (AdConfig.adSwitch.equals("1")) {
            if (AdConfig.primaryAdNetwork == 1 || AdConfig.secondaryAdNetwork == 1) {
                if (AdConfig.interstitialType.equals("0")) {
                    // For interstitial types "0" and "2", navigation waits for the ad's onAdClosed
                    // callback.
                    AdConfig.getInstance(this).showInterstitialType0(Pita_aswty.this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            if (AdConfig.homeScreenType == 1) {
                                startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
                            } else {
                                startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
                            }
                        }
                    }, AdConfig.interstitialId);
                } else if (AdConfig.interstitialType.equals("2")) {
                    AdConfig.getInstance(this).showInterstitialType2(Pita_aswty.this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            if (AdConfig.homeScreenType == 1) {
                                startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
                            } else {
                                startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
                            }
                        }
                    }, AdConfig.interstitialId);
                } else if (AdConfig.interstitialType.equals("3")) {

                    {
                        // Type "3" starts the home screen first and requests the ad afterwards
                        // with an empty close callback.
                        if (AdConfig.homeScreenType == 1) {
                            startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
                        } else {
                            startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
                        }
                        AdConfig.getInstance(this).showInterstitialType3(Pita_aswty.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, AdConfig.interstitialId);
                    }

                } else {
                    // Any other interstitial type goes home with no ad.
                    if (AdConfig.homeScreenType == 1) {
                        startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
                    } else {
                        startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
                    }
                }

            } else {
                if (AdConfig.homeScreenType == 1) {
                    startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
                } else {
                    startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
                }

            }


        } else {
            if (AdConfig.homeScreenType == 1) {
                startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
            } else {
                startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
            }

        }
    }
    else {
        if (AdConfig.homeScreenType == 1) {
            startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
        } else {
            startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
        }
    }
}
else {
    if (AdConfig.homeScreenType == 1) {
        startActivity(new Intent(Pita_aswty.this, Pita_hdvbf.class));
    } else {
        startActivity(new Intent(Pita_aswty.this, Pita_sndmn.class));
    }
}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up banners, the two custom ad slots and then the clip list; the list and adapter
        // are in place before the activity becomes visible.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bala_bnmdf);
        // Banners need adSwitch "1", adsActive 1 and one network set to 1; exceptions from each
        // banner call are swallowed so a banner failure cannot stop the rest of setup.
        if (AdConfig.adSwitch.equals("1")) {
            if (AdConfig.adsActive == 1) {
               if (AdConfig.primaryAdNetwork == 1 || AdConfig.secondaryAdNetwork == 1) {
                    if (AdConfig.bannerType.equals("0")) {
                        try {
                            AdConfig.getInstance(this).showBannerType0(Pita_aswty.this, (ViewGroup) this.findViewById(R.id.banner_container), AdConfig.bannerId);
                        } catch (Exception e) {
                        }
                    } else if (AdConfig.bannerType.equals("2")) {
                        try {
                            AdConfig.getInstance(this).showBannerType2(Pita_aswty.this, (ViewGroup) this.findViewById(R.id.banner_container), AdConfig.bannerId);
                        } catch (Exception e) {
                        }

                    } else if (AdConfig.bannerType.equals("10")) {
                        try {
                            AdConfig.getInstance(this).showBannerType10(Pita_aswty.this, (ViewGroup) this.findViewById(R.id.banner_container), AdConfig.bannerId);
                        } catch (Exception e) {
                        }

                    } else if (AdConfig.bannerType.equals("12")) {
                        try {
                            AdConfig.getInstance(this).showBannerType12(Pita_aswty.this, (ViewGroup) this.findViewById(R.id.banner_container), AdConfig.bannerId);
                        } catch (Exception e) {
                        }

                    }
                }

            }
        }
        LinearLayout ad1 = (LinearLayout) this.findViewById(R.id.qureca_ad1);
        // Both custom ad slots follow the same rule: shown only when customAdVisible and adsActive
        // are both 1.
        if (AdConfig.customAdVisible == 1 && AdConfig.adsActive == 1) {
           ad1.setVisibility(View.VISIBLE);
        } else {
            ad1.setVisibility(View.GONE);
        }
        LinearLayout ad2 = (LinearLayout) this.findViewById(R.id.qureca_ad2);
        if (AdConfig.customAdVisible == 1 && AdConfig.adsActive == 1) {
            ad2.setVisibility(View.VISIBLE);
        } else {
            ad2.setVisibility(View.GONE);
        }
        // ringNames[i] names clip ringtoneResIds[i]; a shorter string array would throw
        // ArrayIndexOutOfBoundsException in the loop below.
        ringNames = getResources().getStringArray(R.array.ring_names);
        timeFormat = new SimpleDateFormat("ss");
        // A player is made for each clip only to read its length, and the previous one is freed
        // each time. A clip whose player cannot be created is skipped, so ringList can be shorter
        // than the arrays; each item keeps its own resId, so rows stay correct. After the loop
        // mediaPlayer still holds the last clip's idle player.
        for (int i = 0; i < ringtoneResIds.length; i++) {
            if(mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer=null;
            }
            mediaPlayer = MediaPlayer.create(this.getApplicationContext(), ringtoneResIds[i]);
            if (mediaPlayer != null) {
                selectedRing = new RingtoneItem(
                        ringNames[i] + ".mp3",
                        ringtoneResIds[i],
                        timeFormat.format(mediaPlayer.getDuration()), backgroundNames[i]);
                ringList.add(selectedRing);
            }
        }
        ringListView = (ListView) findViewById(R.id.myring_list);
        ringAdapter = new RingtoneAdapter(this);
        ringListView.setAdapter(ringAdapter);
        // A tap on a row's body stops any preview and selects that row.
        ringListView.setOnItemClickListener(new RingtoneItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Frees the preview player whether or not it is playing, since this activity is going
        // away.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RingtoneManager.TYPE_RINGTONE:
                // An empty result array, which comes back when the request is interrupted, is
                // treated like a refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setRingtone(RingtoneManager.TYPE_RINGTONE, null);
                } else {
                    Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();

                }
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setRingtone(RingtoneManager.TYPE_NOTIFICATION, null);
                } else {
                    Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
                }
                break;
            case RingtoneManager.TYPE_ALARM:
            // TYPE_ALARM and every unmatched code other than 100 resume as an alarm.
            default:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setRingtone(RingtoneManager.TYPE_ALARM, null);
                } else {
                    Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
                }
                break;
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With contacts readable, the picker is opened now that the grant has arrived;
                    // the dialog was already dismissed when the request was made.
                    Intent intent = new Intent("android.intent.action.PICK",
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 100);
                } else {
                    Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Handles taps on a row outside its buttons: stops and frees any preview, clears every playing
     * flag, selects the row and redraws so all rows show the play icon.
     */
    public class RingtoneItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Stored by the constructor but not read; the handler uses the outer activity's fields
         * directly.
         */
        public final Pita_aswty owner;

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            for (int j = 0; j < ringList.size(); j++) {
                ringList.get(j).playing = false;
            }
            selectedRing = ringList.get(i);
            ringAdapter.notifyDataSetChanged();
        }

        public RingtoneItemClickListener(Pita_aswty owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Opens customAdTarget through Pita_splash.SplashAdHelper.openLink only when customAdClickable
     * is 1; the view argument is not read.
     */
    public void qureca(View view) {
        if (AdConfig.customAdClickable == 1) {
            Pita_splash.SplashAdHelper.openLink(Pita_aswty.this, AdConfig.customAdTarget);
        }
    }
}
