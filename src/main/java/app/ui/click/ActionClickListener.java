/*
 * Handles clicks for many unrelated screens through one listener type: the constructor fixes a
 * target object and an integer action code, and onClick casts the target to the type that code
 * expects and runs one behavior. The codes cover player settings and track resets, control
 * overflow animation, text-field end icons, chart snapshot capture, and a localized
 * delete-confirmation dialog. Some actions create further instances, such as the dialog's cancel
 * button, which uses code 11 with the dialog as target. A target and code that do not match fail
 * with a ClassCastException at click time.
 */
package app.ui.click;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.callbacks.ClickAction;
import app.callbacks.EventChartCaptureCallback;
import app.dialog.DialogBuilder;
import app.dialog.DialogHolder;
import app.dispatch2.ControlsLayoutManager;
import app.dispatch2.PlayerControlPanel;
import app.dispatch2.SettingsViewHolder;
import app.dispatch2.TrackOptionsAdapter;
import app.endicon.ClearTextIconDelegate;
import app.endicon.DropdownIconDelegate;
import app.endicon.PasswordToggleIconDelegate;
import app.player.PlayerHandle;
import app.playerbase.CommandPlayer;
import app.playerhost.ServiceHost;
import app.tracks.TrackParameters;
import app.tracks.TrackParametersBuilder;
import app.util.FontLoader;

import com.applovin.impl.f1_2;
import com.applovin.impl.p1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.NotifHistoryActivity;

import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener 
{
    /**
     * The object this click acts on; its runtime type must match what the chosen action casts it
     * to.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; any value not listed as a case goes to the default branch.
     */
    public final int action;

    public ActionClickListener(Object target, int action)
    {

        this.action = action;
        this.target = target;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {

        Object owner = this.target;

        // Each case casts owner to its own type and returns, so no branch falls through into the
        // next.
        switch (action)
        {
            case 0:
                ((ClickTarget)owner).fail();
                throw null;

            case 1:
                final PlayerControlPanel that = (PlayerControlPanel) owner;
                // Flips the panel's current fullscreen flag, so each click alternates between the
                // two states.
                boolean newState = !that.fullscreen;
                that.setFullscreen(newState);
                return;



            case 2:


                final TrackOptionsAdapter adapter = (TrackOptionsAdapter)owner;


                PlayerControlPanel panel = adapter.controlPanel;
                PlayerHandle player = panel.player;

                // Does nothing when no player is attached or it does not support command 29, so
                // the menu stays open in that case.
                if (player != null && ((CommandPlayer) player).isCommandSupported(29))
                {

                    // Get current info

                    TrackParameters info = ((ServiceHost) panel.player).getTrackParameters();
                    PlayerHandle currentPlayer = panel.player;


                    // Create modified info

                    TrackParametersBuilder infoBuilder = new TrackParametersBuilder(info);

                    // Starts from the player's current parameters so only overrides for type 1 are
                    // cleared and that type re-enabled, and every other setting is kept.
                    infoBuilder.clearOverrides(1);
                    infoBuilder.enableTrackType(1);

                    TrackParameters newInfo = new TrackParameters(infoBuilder);

                    ((ServiceHost)currentPlayer).setTrackParameters(newInfo);


                    // Index 1 is the settings row that opens the audio-track page (see case 3), so
                    // its subtext is updated to show the reset choice before the window closes.
                    String string = panel.getResources().getString(2132017335);
                    panel.settingsAdapter.subtexts[1] = string;
                    panel.settingsWindow.dismiss();

                }

                return;



            case 3:

                final SettingsViewHolder holder = (SettingsViewHolder) owner;
                // Position 0 opens the speed page and position 1 the audio-track page; any other
                // position, including -1 when the holder is no longer bound, just closes the
                // settings window.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                PlayerControlPanel settingsPanel = holder.controlPanel;
                View view3 = settingsPanel.anchorView;

                if (bindingAdapterPosition == 0)
                {

                    view3.getClass();
                    settingsPanel.showSettingsPage(settingsPanel.speedAdapter, view3);


                }

                else 

                if (bindingAdapterPosition == 1)
                {
                    view3.getClass();
                    settingsPanel.showSettingsPage(settingsPanel.audioTrackAdapter, view3);
                }

                else
                {
                    settingsPanel.settingsWindow.dismiss();
                }

                return;




            case 4:

                final TrackOptionsAdapter adapter2 = (TrackOptionsAdapter)owner;


                PlayerControlPanel panel2 = adapter2.controlPanel;
                PlayerHandle player2 = panel2.player;

                if (player2 != null && ((CommandPlayer) player2).isCommandSupported(29))
                {

                    // Get current info

                    TrackParameters info2 = ((ServiceHost) panel2.player).getTrackParameters();
                    PlayerHandle currentPlayer2 = panel2.player;


                    // Create modified info

                    TrackParametersBuilder infoBuilder2 = new TrackParametersBuilder(info2);

                    // Clears type 3 overrides and resets language and role preferences to empty
                    // and 0, so selection no longer prefers any language or role, then applies the
                    // result.
                    infoBuilder2.clearOverrides(3);
                    infoBuilder2.ignoredSelectionFlags = -3;
                    infoBuilder2.setPreferredLanguages(new String[0]);
                    infoBuilder2.preferredRoleFlags = 0;

                    TrackParameters newInfo2 = new TrackParameters(infoBuilder2);

                    ((ServiceHost)currentPlayer2).setTrackParameters(newInfo2);


                    panel2.settingsWindow.dismiss();

                }

                return;



            case 5:

                final ControlsLayoutManager layoutManager = (ControlsLayoutManager) owner;
                // The hide timer restarts on every click, whichever button was pressed, before the
                // view id picks which overflow animator to start.
                layoutManager.resetHideTimer();
                int id = view.getId();
                if (id == 2131427733)
                    layoutManager.overflowShowAnimator.start();
                else if (id == 2131427732)
                    layoutManager.overflowHideAnimator.start();
                return;


            case 6:

                final ClearTextIconDelegate search = (ClearTextIconDelegate) owner;
                EditText searchBox = search.editText;

                // A delegate with no attached field ignores the click; after the text is cleared
                // the icon state is refreshed so it matches the now-empty field.
                if (searchBox != null)
                {

                    Editable text = searchBox.getText();

                    if (text != null)
                        text.clear();

                    search.refreshIconState();

                }

                return;


            case 7:
                
                ((DropdownIconDelegate) owner).togglePopup();
                return;




            case 8:

                final PasswordToggleIconDelegate hide = (PasswordToggleIconDelegate) owner;

                TextView field = hide.textField;


                if (field != null)
                {

                    // The cursor position is read before the transformation changes and restored
                    // afterwards, so toggling visibility keeps the cursor in place; -1 means no
                    // selection and is left alone.
                    int selectionEnd = field.getSelectionEnd();
                    TextView view2 = hide.textField;

                    // A field showing masked text is switched to plain text, and any other state
                    // is switched to masked, so the icon toggles between the two.
                    if (view2 != null && view2.getTransformationMethod() instanceof PasswordTransformationMethod)

                        // Tekrar görünür yap

                        hide.textField.setTransformationMethod(null);

                    else

                        // Gizle

                        hide.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    if (selectionEnd >= 0)

                        hide.textField.setSelection(selectionEnd);

                    // Refreshes the icon after the switch so it reflects the new visibility.
                    hide.refreshIconState();

                }

                return;




            case 9:
                EventChartActivity that1 = (EventChartActivity) owner;
                // The flag is set before scrolling and capture so the activity treats the map as
                // loaded during both.
                that1.mapLoaded = true;
                that1.scrollToChart();

                NestedScrollView nestedScrollView = that1.findViewById(R.id.reportScrollView);

                // Capture is skipped without the scroll view or map; otherwise the scroll view's
                // first child and the map view are passed to the callback along with mode 1.
                if (nestedScrollView != null && that1.map != null)
                {

                    View body = nestedScrollView.getChildAt(0);
                    View mapWeb = that1.findViewById(R.id.mapWebView);

                    that1.map.captureSnapshot(new EventChartCaptureCallback(that1, body, mapWeb, 1));

                }

                return;



            case 10:

                int mode = NotifHistoryActivity.defaultMode;
                NotifHistoryActivity nha1 = (NotifHistoryActivity) owner;

                // Texts are chosen by the default locale's language code; for example "de" yields
                // German labels, while an unlisted code such as "ja" falls through to English.
                String language = Locale.getDefault().getLanguage();


                final String title;
                final String message;
                final String deleteLabel;
                final String cancelLabel;

                if (language.equals("tr"))
                {

                    title = "BlackBox kayıtları silinsin mi?";
                    message = "Tüm kayıtlar kalıcı olarak silinecek.";
                    deleteLabel = "Sil";
                    cancelLabel = "İptal";

                } 

                else 

                if (language.equals("de"))
                {

                    title = "BlackBox-Aufzeichnungen löschen?";
                    message = "Alle Aufzeichnungen werden dauerhaft gelöscht.";
                    deleteLabel = "Löschen";
                    cancelLabel = "Abbrechen";

                }

                else 

                if (language.equals("es"))
                {

                    title = "¿Eliminar registros de BlackBox?";
                    message = "Todos los registros se eliminarán de forma permanente.";
                    deleteLabel = "Eliminar";
                    cancelLabel = "Cancelar";

                } 

                else 

                if (language.equals("fr"))
                {

                    title = "Supprimer les enregistrements BlackBox ?";
                    message = "Tous les enregistrements seront supprimés définitivement.";
                    deleteLabel = "Supprimer";
                    cancelLabel = "Annuler";

                } 

                else 

                if (language.equals("it"))
                {

                    title = "Eliminare i registri BlackBox?";
                    message = "Tutti i registri verranno eliminati definitivamente.";
                    deleteLabel = "Elimina";
                    cancelLabel = "Annulla";

                } 

                else 

                if (language.equals("pt"))
                {

                    title = "Eliminar registos da BlackBox?";
                    message = "Todos os registos serão eliminados permanentemente.";
                    deleteLabel = "Eliminar";
                    cancelLabel = "Cancelar";

                }

                else
                {

                    title = "Delete BlackBox records?";
                    message = "All records will be permanently deleted.";
                    deleteLabel = "Delete";
                    cancelLabel = "Cancel";

                }


                // Dialog başlık ve mesaj ayarları


                View dialogView = nha1.getLayoutInflater().inflate(R.layout.dialog_message, null);


                // Both text views must exist in the inflated layout; setText on a missing one
                // throws.
                TextView titleText = dialogView.findViewById(R.id.titleText);
                TextView messageText = dialogView.findViewById(R.id.messageText);


                titleText.setText(title);
                messageText.setText(message);

                titleText.setTextSize(13);
                messageText.setTextSize(13);




                Typeface msaneTypeface = FontLoader.loadFont(nha1, R.font.font_msane);

                titleText.setTypeface(msaneTypeface);
                messageText.setTypeface(msaneTypeface);



                // The inflated root is cast to LinearLayout so the button bar can be appended as
                // its last child below the message; a root of another type throws
                // ClassCastException.
                LinearLayout buttonLayout = (LinearLayout) dialogView; // mevcut rootView
                LinearLayout buttonBar = new LinearLayout(nha1);

                buttonBar.setOrientation(LinearLayout.HORIZONTAL);
                buttonBar.setPadding(0, nha1.dpToPx(14), 0, 0);


                Button cancelButton = new Button(nha1);
                cancelButton.setText(cancelLabel);
                cancelButton.setAllCaps(false);
                cancelButton.setTextColor(Color.WHITE);
                cancelButton.setBackgroundColor(0xFF1A1A20);
                cancelButton.setTextSize(12f);
                cancelButton.setTypeface(msaneTypeface);



                Button deleteButton = new Button(nha1);
                deleteButton.setText(deleteLabel);
                deleteButton.setAllCaps(false);
                deleteButton.setTextColor(Color.WHITE);
                deleteButton.setBackgroundColor(0xFFD32F2F);
                deleteButton.setTextSize(12f);
                deleteButton.setTypeface(msaneTypeface);



                // Both buttons use width 0 and weight 1, so they split the bar evenly at 46dp
                // tall, with a 10dp gap to the right of cancel.
                LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, nha1.dpToPx(46), 1f);
                cancelParams.rightMargin = nha1.dpToPx(10);
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, nha1.dpToPx(46), 1f);

                buttonBar.addView(cancelButton, cancelParams);
                buttonBar.addView(deleteButton, deleteParams);
                buttonLayout.addView(buttonBar);


                // Dialog oluştur
                DialogBuilder builder = new DialogBuilder(nha1);

                builder.setView(dialogView);

                // The dialog is created before the button listeners are set because both listeners
                // need the dialog instance to act on.
                Dialog dialog = builder.create();


                // Butonların işlevleri

                cancelButton.setOnClickListener(new ActionClickListener(dialog, 11));

                // Delete runs action 2 of ClickAction with the activity and dialog; cancel only
                // dismisses the dialog through case 11.
                deleteButton.setOnClickListener(new ClickAction(2, nha1, dialog));

                dialog.show();

                // Arka plan ayarları
                if (dialog.getWindow() != null)
                {

                    // A transparent window background lets the inflated layout's own background
                    // show, and the dim level of 0.6 darkens the screen behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setDimAmount(0.6f);

                } 

                return;





            case 11:

                int i = NotifHistoryActivity.defaultMode;
                // Used as the cancel button's action from case 10, with the dialog as target.
                DialogHolder ad = (DialogHolder) owner;
                ad.dismiss();
                return;


            case 12:
                f1_2.f((f1_2) owner, view);
                return;
            case 13:
                p1_2.a((p1_2) owner, view);
                return;
            case 14:
                z1_2.j((z1_2) owner, view);
                return;



            default:
                MaxNativeAdView.b((MaxNativeAd) owner, view);
                return;
        }
    }
}
