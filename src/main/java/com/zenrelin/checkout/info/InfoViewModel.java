package com.zenrelin.checkout.info;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.TextViewKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import com.zenrelin.checkout.info.databinding.FragmentCheckoutInfoBinding;
import com.zenrelin.checkout.info.popup.AutocompletePredictionsListPopupWindow;
import com.zenrelin.common.validator.AbstractValidator;
import com.zenrelin.common.validator.ziip.FirstNameValidator;
import com.zenrelin.common.validator.ziip.LastNameValidator;
import com.zenrelin.common.validator.ziip.NonEmptyOrBlankTextValidator;
import com.zenrelin.common.validator.ziip.PhoneValidator;
import com.zenrelin.common.validator.ziip.UsaStateCodeValidator;
import com.zenrelin.common.validator.ziip.UsaZipCodeValidator;
import com.zenrelin.china.R;
import com.zenrelin.data.shop.model.order.OrderRepoModel;
import com.zenrelin.ui.ext.ScrollExtKt;
import com.zenrelin.ui.ext.ScrollTargetSide;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import places.PlacesClient;
import predictions.PredictionsAdapter;

/**
 * The checkout info form for a shipping address: the fields with their validators, the address
 * suggestions, and the address confirmed. Its arguments (title, isTopLabelVisible,
 * isCartIconVisible, editAddressId, actionButtonCustomTitle) are read from the saved state.
 */
public class InfoViewModel extends SavedStateArgsViewModel {
    private final PlacesClient placesClient;
    /** Each validated field's validator, by its input's id, in the form's order. */
    private final Map<Integer, AbstractValidator<?>> validators = new LinkedHashMap<>();
    /** Each field's text, by its input's id. */
    private final Map<Integer, String> values = new HashMap<>();
    /** Errors show once the user has tried to confirm. */
    private final MutableLiveData<Boolean> errorsShown = new MutableLiveData<>(false);
    /** The shipping address the user confirmed; null until the form is valid and confirmed. */
    public final MutableLiveData<OrderRepoModel.Address> confirmedAddress = new MutableLiveData<>();
    private boolean billingSameAsShipping = true;

    public InfoViewModel(SavedStateHandle savedStateHandle, PlacesClient placesClient,
            FirstNameValidator firstName, LastNameValidator lastName, PhoneValidator phone,
            NonEmptyOrBlankTextValidator address, NonEmptyOrBlankTextValidator city,
            UsaStateCodeValidator state, UsaZipCodeValidator zip) {
        super(savedStateHandle);
        this.placesClient = placesClient;
        validators.put(R.id.etxtCheckoutInfoFirstName, firstName);
        validators.put(R.id.etxtCheckoutInfoLastName, lastName);
        validators.put(R.id.etxtCheckoutInfoPhone, phone);
        validators.put(R.id.etxtCheckoutInfoAddress, address);
        validators.put(R.id.etxtCheckoutInfoCity, city);
        validators.put(R.id.etxtCheckoutInfoState, state);
        validators.put(R.id.etxtCheckoutInfoZip, zip);
    }

    /** The validated fields of the form: each input with its layout. */
    private static List<Pair<EditText, ValidationLayout>> fieldsOf(FragmentCheckoutInfoBinding b) {
        return Arrays.asList(new Pair<>(b.etxtCheckoutInfoFirstName, b.vlCheckoutInfoFirstName),
                new Pair<>(b.etxtCheckoutInfoLastName, b.vlCheckoutInfoLastName),
                new Pair<>(b.etxtCheckoutInfoPhone, b.vlCheckoutInfoPhone),
                new Pair<>(b.etxtCheckoutInfoAddress, b.vlCheckoutInfoAddress),
                new Pair<>(b.etxtCheckoutInfoCity, b.vlCheckoutInfoCity),
                new Pair<>(b.etxtCheckoutInfoState, b.vlCheckoutInfoState),
                new Pair<>(b.etxtCheckoutInfoZip, b.vlCheckoutInfoZip));
    }

    private static boolean hasError(AbstractValidator<?> validator) {
        return Boolean.TRUE.equals(validator.getHasError().getValue());
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Shows the arguments on the form (a shipping address: the card part stays hidden), follows
     * each field's text through its validator and, once the user has tried to confirm, shows the
     * errors.
     */
    public void observeState(FragmentCheckoutInfoBinding binding) {
        SavedStateHandle args = savedStateHandleFor(this);
        binding.toolbarCheckoutInfo.setTitle(args.get("title"));
        binding.txtCheckoutInfoTitle.setVisibility(visibleIf(!Boolean.FALSE.equals(args.get("isTopLabelVisible"))));
        binding.vgCheckoutInfoBtnCart.setVisibility(visibleIf(!Boolean.FALSE.equals(args.get("isCartIconVisible"))));
        binding.vgCheckoutInfoCard.setVisibility(View.GONE);
        binding.vgCheckoutInfoRemoveEntity.setVisibility(visibleIf(args.get("editAddressId") != null));
        String actionTitle = args.get("actionButtonCustomTitle");
        if (actionTitle != null) binding.btnCheckoutInfoConfirm.setText(actionTitle);
        for (EditText input : Arrays.asList(binding.etxtCheckoutInfoFirstName, binding.etxtCheckoutInfoLastName,
                binding.etxtCheckoutInfoPhone, binding.etxtCheckoutInfoAddress, binding.etxtCheckoutInfoAddressLine2,
                binding.etxtCheckoutInfoCity, binding.etxtCheckoutInfoState, binding.etxtCheckoutInfoZip)) {
            TextViewKt.doAfterTextChanged(input, text -> {
                values.put(input.getId(), String.valueOf(text));
                AbstractValidator<?> validator = validators.get(input.getId());
                if (validator != null) validator.validate(String.valueOf(text));
                showErrors(binding, Boolean.TRUE.equals(errorsShown.getValue()));
                return Unit.INSTANCE;
            });
        }
        observe(errorsShown, shown -> showErrors(binding, shown));
    }

    private void showErrors(FragmentCheckoutInfoBinding binding, boolean shown) {
        boolean anyInvalid = false;
        for (Pair<EditText, ValidationLayout> field : fieldsOf(binding)) {
            AbstractValidator<?> validator = validators.get(field.getFirst().getId());
            boolean invalid = shown && hasError(validator);
            field.getSecond().setError(invalid ? validator.getErrorMessage().getValue() : null);
            field.getSecond().setErrorIconVisible(invalid);
            anyInvalid |= invalid;
        }
        binding.checkoutInfoAddressErrorLabelComponent.getRoot().setVisibility(visibleIf(anyInvalid));
    }

    /** The cart's count in the toolbar: the tree holds no cart, so there is no count to show. */
    public void bindCartIndicator(TextView cartIndicator, Context context) {
        cartIndicator.setVisibility(View.GONE);
    }

    public boolean isBillingSameAsShipping() {
        return billingSameAsShipping;
    }

    public void setBillingSameAsShipping(boolean billingSameAsShipping) {
        this.billingSameAsShipping = billingSameAsShipping;
    }

    /**
     * Puts the invalid fields in invalidEntities and moves to the one after the focused field
     * (the first when none is focused), scrolling it under the error label.
     */
    @SuppressWarnings("unchecked")
    public void showNextInvalidEntity(FragmentCheckoutInfoBinding binding, List<Object> invalidEntities) {
        for (Pair<EditText, ValidationLayout> field : fieldsOf(binding)) {
            if (hasError(validators.get(field.getFirst().getId()))) invalidEntities.add(field);
        }
        if (invalidEntities.isEmpty()) return;
        View focused = binding.getRoot().findFocus();
        int current = -1;
        for (int i = 0; i < invalidEntities.size(); i++) {
            if (((Pair<EditText, ValidationLayout>) invalidEntities.get(i)).getFirst() == focused) current = i;
        }
        Pair<EditText, ValidationLayout> next = (Pair<EditText, ValidationLayout>) invalidEntities.get((current + 1) % invalidEntities.size());
        next.getFirst().requestFocus();
        ScrollExtKt.scrollToView(binding.nsvCheckoutInfo, next.getSecond(),
                -binding.checkoutInfoAddressErrorLabelComponent.getRoot().getPaddingBottom(), ScrollTargetSide.START, true, 0L, 0);
    }

    /** Drops the address being edited: the tree has no address service to delete it from. */
    public void removeEntity() {
        confirmedAddress.setValue(null);
    }

    /** Shows the errors; when every field is valid, confirms the shipping address. */
    public void confirmDetails() {
        errorsShown.setValue(true);
        for (AbstractValidator<?> validator : validators.values()) {
            if (hasError(validator)) return;
        }
        confirmedAddress.setValue(new OrderRepoModel.Address(
                value(R.id.etxtCheckoutInfoFirstName) + " " + value(R.id.etxtCheckoutInfoLastName),
                value(R.id.etxtCheckoutInfoAddress), value(R.id.etxtCheckoutInfoAddressLine2),
                value(R.id.etxtCheckoutInfoCity), value(R.id.etxtCheckoutInfoState).toUpperCase(),
                value(R.id.etxtCheckoutInfoZip)));
    }

    private String value(int inputId) {
        String value = values.get(inputId);
        return value == null ? "" : value.trim();
    }

    /** Clears the error the screen's dialog shows, once its generic button is pressed. */
    public void clearFatalApiErrors() {
        getModalMessage().setValue(null);
    }

    /**
     * Shows the places service's suggestions for the typed address under the address field; a tap
     * fills the field in. The popup's cache keeps each query's suggestions, its tag the one chosen.
     */
    @SuppressWarnings("unchecked")
    public void bindSuggestions(AutocompletePredictionsListPopupWindow popup, EditText field) {
        PredictionsAdapter adapter = popup.getPredictionsAdapter();
        adapter.setOnPredictionClick(prediction -> {
            popup.setTag(prediction);
            field.setText(prediction);
            popup.dismiss();
            return Unit.INSTANCE;
        });
        TextViewKt.doAfterTextChanged(field, text -> {
            String query = String.valueOf(text);
            if (query.equals(popup.getTag())) return Unit.INSTANCE;
            Object found = popup.getCache().get(query);
            if (found == null) {
                found = new ArrayList<>(placesClient.findAutocompletePredictions(query));
                popup.getCache().put(query, found);
            }
            adapter.setPredictions((List<String>) found);
            if (adapter.getItemCount() == 0) popup.dismiss();
            else if (!popup.isShowing()) popup.showAsDropDown(field);
            return Unit.INSTANCE;
        });
    }
}
