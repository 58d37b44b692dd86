/*
 * Builds the car-screen pane for choosing an average speed limit. The list starts with an
 * OFF/RESET row bound to ResetClickListener, followed by one row per preset bound to
 * SpeedLimitClickListener. Those listeners change DigitalMainActivity.avgLimitEnabled and the
 * stored limit, then invalidate the screen so buildTemplate runs again. The check mark and the
 * pane title both follow avgLimitEnabled. At 0 or below, the reset row is marked and the title
 * reads off; otherwise the preset matching the stored limit is marked and the title shows that
 * limit.
 */
package app.car;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import text.StringFormatter;
import settings.SettingsStore;
import screens.LifecycleHolder;
import templates.ItemListBuilder;
import templates.PaneBuilder;
import templates.RowBuilder;
import templates.Template;
import constraints.ActionStripHelper;
import constraints.CarTextHelper;
import format.MessageFormatter;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public final class SpeedLimitScreen extends LifecycleHolder {
    /**
     * Preset limits in km/h, listed in this order below the reset row; each entry yields one row.
     */
    public static final int[] SPEED_LIMITS = {50, 70, 90, 110, 120, 130};
    /**
     * offText and activeText hold the last localized title, and the click listeners overwrite them
     * when they show their own messages.
     */
    public String offText;
    public String activeText;
    public final SettingsStore settings;

    public SpeedLimitScreen(CarContext carContext) {
        super(carContext);
        this.settings = new SettingsStore(carContext.getApplicationContext(), 27);
    }

    @Override
    public final Template buildTemplate() {
        // The limit is read once here for marking rows; the title branch further down reads the
        // setting again.
        int speedLimit = this.settings.getSpeedLimit();
        ItemListBuilder listBuilder = new ItemListBuilder();
        RowBuilder rowBuilder = new RowBuilder();
        // The reset row carries the check mark exactly when avgLimitEnabled is 0 or below.
        rowBuilder.setTitle(DigitalMainActivity.avgLimitEnabled > 0 ? "OFF/RESET" : "\u2713 OFF/RESET");
        rowBuilder.onClickDelegate = OnClickDelegateImpl.create(new ResetClickListener(this, 0));
        Row resetRow = rowBuilder.build();
        listBuilder.items.add(resetRow);
        // A stored limit that is not one of the presets, such as 100, leaves every preset row
        // unmarked while the title still shows 100 km/h.
        for (int limit : SPEED_LIMITS) {
            String title = StringFormatter.withUnit(limit, " km/h");
            if (limit == speedLimit && DigitalMainActivity.avgLimitEnabled > 0) {
                title = MessageFormatter.prepend("\u2713 ", title);
            }
            RowBuilder rowBuilder2 = new RowBuilder();
            rowBuilder2.setTitle(title);
            rowBuilder2.onClickDelegate = OnClickDelegateImpl.create(new SpeedLimitClickListener(this, limit));
            Row speedRow = rowBuilder2.build();
            listBuilder.items.add(speedRow);
        }
        // 0 or below counts as off; SpeedLimitClickListener sets 1 and ResetClickListener sets 0.
        if (DigitalMainActivity.avgLimitEnabled < 1) {
            // These are the same strings as in ResetClickListener, so keep both tables in step
            // when editing a translation.
            String language = Locale.getDefault().getLanguage();
            if (language.equals("tr")) {
                this.offText = "Ort. Hız Limiti: KAPALI";
            } else if (language.equals("de")) {
                this.offText = "Ø Tempolimit: AUS";
            } else if (language.equals("it")) {
                this.offText = "Limite Velocità Media: DISATTIVATO";
            } else if (language.equals("fr")) {
                this.offText = "Limite de Vitesse Moyenne : DÉSACTIVÉ";
            } else if (language.equals("es")) {
                this.offText = "Límite de Velocidad Promedio: DESACTIVADO";
            } else {
                this.offText = language.equals("pt") ? "Limite de Velocidade Média: OFF" : "Avg. Speed Limit: OFF";
            }
            PaneBuilder paneBuilder = new PaneBuilder();
            String str = this.offText;
            Objects.requireNonNull(str);
            paneBuilder.title = CarText.create(str);
            CarTextHelper.instance.apply(paneBuilder.title);
            Action action = Action.BACK;
            Objects.requireNonNull(action);
            ActionStripHelper.instance.setActions(Collections.singletonList(action));
            paneBuilder.headerAction = action;
            paneBuilder.rows = listBuilder.build();
            // The pane carries no actions of its own; only the BACK header action is offered.
            paneBuilder.actions.clear();
            return paneBuilder.build();
        }
        String language2 = Locale.getDefault().getLanguage();
        if (language2.equals("tr")) {
            // For example, a stored limit of 90 with German as the default language gives "Ø
            // Tempolimit: 90 km/h".
            this.activeText = "Ort. Hız Limiti: " + this.settings.getSpeedLimit() + " km/h";
        } else if (language2.equals("de")) {
            this.activeText = "Ø Tempolimit: " + this.settings.getSpeedLimit() + " km/h";
        } else if (language2.equals("it")) {
            this.activeText = "Limite Velocità Media: " + this.settings.getSpeedLimit() + " km/h";
        } else if (language2.equals("fr")) {
            this.activeText = "Limite de Vitesse Moyenne: " + this.settings.getSpeedLimit() + " km/h";
        } else if (language2.equals("es")) {
            this.activeText = "Límite de Velocidad Promedio: " + this.settings.getSpeedLimit() + " km/h";
        } else {
            this.activeText = language2.equals("pt") ? "Limite de Velocidade Média: " + this.settings.getSpeedLimit() + " km/h" : "Avg. Speed Limit: " + this.settings.getSpeedLimit() + " km/h";
        }
        // This is the same pane layout as in the off branch and differs only in the title.
        PaneBuilder paneBuilder2 = new PaneBuilder();
        String str2 = this.activeText;
        Objects.requireNonNull(str2);
        paneBuilder2.title = CarText.create(str2);
        CarTextHelper.instance.apply(paneBuilder2.title);
        Action action2 = Action.BACK;
        Objects.requireNonNull(action2);
        ActionStripHelper.instance.setActions(Collections.singletonList(action2));
        paneBuilder2.headerAction = action2;
        paneBuilder2.rows = listBuilder.build();
        paneBuilder2.actions.clear();
        return paneBuilder2.build();
    }
}
