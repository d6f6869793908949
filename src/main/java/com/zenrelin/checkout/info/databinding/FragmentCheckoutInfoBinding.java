/*
 * Gives typed, final references to the views of the fragment_checkout_info layout, so callers do
 * not repeat id lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a root that is already inflated. bind looks up
 * every required id in a fixed order. It then either builds the binding in one constructor call or
 * throws a NullPointerException naming the first id it could not find. After construction the
 * object only hands out the stored references, and getRoot returns the root FrameLayout.
 */
package com.zenrelin.checkout.info.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutValidationLabelComponentBinding;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.ToolbarView;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;
import com.zenrelin.ui.view.cb.CheckableFrameLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the stored root FrameLayout.
 * Instances come only from the static bind and inflate factories, since the constructor is
 * private.
 */
public final class FragmentCheckoutInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, stored as a FrameLayout. bind casts it, so a root of any other
   * type throws ClassCastException before an instance exists. It is private and exposed only
   * through getRoot.
   */
  private final FrameLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor. When the instance comes from
   * bind, every field of a View type was checked to be non-null before construction.
   */
  public final Button btnCheckoutInfoCancel;

  public final TextView btnCheckoutInfoCardExpirationEdit;

  public final Button btnCheckoutInfoConfirm;

  public final Button btnCheckoutInfoRemoveEntity;

  public final CheckableFrameLayout cbCheckoutInfoBillingSameAsShipping;

  /**
   * Holds a nested binding over an included layout rather than a View. bind finds the include's
   * root by id and wraps it, so that layout's child views are reached through this object's
   * fields.
   */
  public final LayoutValidationLabelComponentBinding checkoutInfoAddressErrorLabelComponent;

  public final EditText etxtCheckoutInfoAddress;

  public final EditText etxtCheckoutInfoAddressLine2;

  /**
   * The card expiry, number and security-code inputs are typed as the Stripe view subclasses. bind
   * requests each one with that exact type, so callers get those classes' methods without a cast.
   */
  public final ExpiryDateEditText etxtCheckoutInfoCardExpiration;

  public final CardNumberEditText etxtCheckoutInfoCardNumber;

  public final CvcEditText etxtCheckoutInfoCardSecurityCode;

  public final EditText etxtCheckoutInfoCity;

  public final EditText etxtCheckoutInfoFirstName;

  public final EditText etxtCheckoutInfoLastName;

  public final EditText etxtCheckoutInfoPhone;

  public final EditText etxtCheckoutInfoState;

  public final EditText etxtCheckoutInfoZip;

  public final ErrorView evCheckoutInfo;

  public final ImageView imgCheckoutInfoCartType;

  public final NestedScrollView nsvCheckoutInfo;

  public final ToolbarView toolbarCheckoutInfo;

  public final TextView txtCheckoutInfoBillingAddress;

  public final TextView txtCheckoutInfoCard;

  public final AppCompatTextView txtCheckoutInfoCardNumber;

  public final AppCompatTextView txtCheckoutInfoCardSecurityCode;

  public final TextView txtCheckoutInfoTitle;

  public final ViewFlipper vfCheckoutInfo;

  public final LinearLayoutCompat vgCheckoutInfoAddress;

  public final FrameLayout vgCheckoutInfoBtnCart;

  public final LinearLayout vgCheckoutInfoCard;

  public final LinearLayout vgCheckoutInfoRemoveEntity;

  /**
   * Eleven ValidationLayout fields follow, one for each vl-prefixed id. bind looks them up after
   * all EditText ids, which decides which id is reported when several views are missing.
   */
  public final ValidationLayout vlCheckoutInfoAddress;

  public final ValidationLayout vlCheckoutInfoAddressLine2;

  public final ValidationLayout vlCheckoutInfoCardExpiration;

  public final ValidationLayout vlCheckoutInfoCardNumber;

  public final ValidationLayout vlCheckoutInfoCardSecurityCode;

  public final ValidationLayout vlCheckoutInfoCity;

  public final ValidationLayout vlCheckoutInfoFirstName;

  public final ValidationLayout vlCheckoutInfoLastName;

  public final ValidationLayout vlCheckoutInfoPhone;

  public final ValidationLayout vlCheckoutInfoState;

  public final ValidationLayout vlCheckoutInfoZip;

  public final ZiipProgressLayout zplCheckoutInfoLoading;

  /**
   * Only stores its arguments in the same-named fields and checks nothing itself. It is private so
   * that bind, which does the null checks, is the only way to build an instance. The argument
   * order must match the call in bind: many neighbouring parameters share a type, so a swap would
   * still compile.
   */
  private FragmentCheckoutInfoBinding(FrameLayout rootView, Button btnCheckoutInfoCancel,
      TextView btnCheckoutInfoCardExpirationEdit, Button btnCheckoutInfoConfirm,
      Button btnCheckoutInfoRemoveEntity, CheckableFrameLayout cbCheckoutInfoBillingSameAsShipping,
      LayoutValidationLabelComponentBinding checkoutInfoAddressErrorLabelComponent,
      EditText etxtCheckoutInfoAddress, EditText etxtCheckoutInfoAddressLine2,
      ExpiryDateEditText etxtCheckoutInfoCardExpiration, CardNumberEditText etxtCheckoutInfoCardNumber,
      CvcEditText etxtCheckoutInfoCardSecurityCode, EditText etxtCheckoutInfoCity,
      EditText etxtCheckoutInfoFirstName, EditText etxtCheckoutInfoLastName, EditText etxtCheckoutInfoPhone,
      EditText etxtCheckoutInfoState, EditText etxtCheckoutInfoZip, ErrorView evCheckoutInfo,
      ImageView imgCheckoutInfoCartType, NestedScrollView nsvCheckoutInfo, ToolbarView toolbarCheckoutInfo,
      TextView txtCheckoutInfoBillingAddress, TextView txtCheckoutInfoCard,
      AppCompatTextView txtCheckoutInfoCardNumber, AppCompatTextView txtCheckoutInfoCardSecurityCode,
      TextView txtCheckoutInfoTitle, ViewFlipper vfCheckoutInfo,
      LinearLayoutCompat vgCheckoutInfoAddress, FrameLayout vgCheckoutInfoBtnCart,
      LinearLayout vgCheckoutInfoCard, LinearLayout vgCheckoutInfoRemoveEntity,
      ValidationLayout vlCheckoutInfoAddress, ValidationLayout vlCheckoutInfoAddressLine2,
      ValidationLayout vlCheckoutInfoCardExpiration, ValidationLayout vlCheckoutInfoCardNumber,
      ValidationLayout vlCheckoutInfoCardSecurityCode, ValidationLayout vlCheckoutInfoCity,
      ValidationLayout vlCheckoutInfoFirstName, ValidationLayout vlCheckoutInfoLastName,
      ValidationLayout vlCheckoutInfoPhone, ValidationLayout vlCheckoutInfoState,
      ValidationLayout vlCheckoutInfoZip, ZiipProgressLayout zplCheckoutInfoLoading) {
    // Assignment order has no effect here, and because every field is final these are the only
    // writes they ever receive.
    this.rootView = rootView;
    this.btnCheckoutInfoCancel = btnCheckoutInfoCancel;
    this.btnCheckoutInfoCardExpirationEdit = btnCheckoutInfoCardExpirationEdit;
    this.btnCheckoutInfoConfirm = btnCheckoutInfoConfirm;
    this.btnCheckoutInfoRemoveEntity = btnCheckoutInfoRemoveEntity;
    this.cbCheckoutInfoBillingSameAsShipping = cbCheckoutInfoBillingSameAsShipping;
    this.checkoutInfoAddressErrorLabelComponent = checkoutInfoAddressErrorLabelComponent;
    this.etxtCheckoutInfoAddress = etxtCheckoutInfoAddress;
    this.etxtCheckoutInfoAddressLine2 = etxtCheckoutInfoAddressLine2;
    this.etxtCheckoutInfoCardExpiration = etxtCheckoutInfoCardExpiration;
    this.etxtCheckoutInfoCardNumber = etxtCheckoutInfoCardNumber;
    this.etxtCheckoutInfoCardSecurityCode = etxtCheckoutInfoCardSecurityCode;
    this.etxtCheckoutInfoCity = etxtCheckoutInfoCity;
    this.etxtCheckoutInfoFirstName = etxtCheckoutInfoFirstName;
    this.etxtCheckoutInfoLastName = etxtCheckoutInfoLastName;
    this.etxtCheckoutInfoPhone = etxtCheckoutInfoPhone;
    this.etxtCheckoutInfoState = etxtCheckoutInfoState;
    this.etxtCheckoutInfoZip = etxtCheckoutInfoZip;
    this.evCheckoutInfo = evCheckoutInfo;
    this.imgCheckoutInfoCartType = imgCheckoutInfoCartType;
    this.nsvCheckoutInfo = nsvCheckoutInfo;
    this.toolbarCheckoutInfo = toolbarCheckoutInfo;
    this.txtCheckoutInfoBillingAddress = txtCheckoutInfoBillingAddress;
    this.txtCheckoutInfoCard = txtCheckoutInfoCard;
    this.txtCheckoutInfoCardNumber = txtCheckoutInfoCardNumber;
    this.txtCheckoutInfoCardSecurityCode = txtCheckoutInfoCardSecurityCode;
    this.txtCheckoutInfoTitle = txtCheckoutInfoTitle;
    this.vfCheckoutInfo = vfCheckoutInfo;
    this.vgCheckoutInfoAddress = vgCheckoutInfoAddress;
    this.vgCheckoutInfoBtnCart = vgCheckoutInfoBtnCart;
    this.vgCheckoutInfoCard = vgCheckoutInfoCard;
    this.vgCheckoutInfoRemoveEntity = vgCheckoutInfoRemoveEntity;
    this.vlCheckoutInfoAddress = vlCheckoutInfoAddress;
    this.vlCheckoutInfoAddressLine2 = vlCheckoutInfoAddressLine2;
    this.vlCheckoutInfoCardExpiration = vlCheckoutInfoCardExpiration;
    this.vlCheckoutInfoCardNumber = vlCheckoutInfoCardNumber;
    this.vlCheckoutInfoCardSecurityCode = vlCheckoutInfoCardSecurityCode;
    this.vlCheckoutInfoCity = vlCheckoutInfoCity;
    this.vlCheckoutInfoFirstName = vlCheckoutInfoFirstName;
    this.vlCheckoutInfoLastName = vlCheckoutInfoLastName;
    this.vlCheckoutInfoPhone = vlCheckoutInfoPhone;
    this.vlCheckoutInfoState = vlCheckoutInfoState;
    this.vlCheckoutInfoZip = vlCheckoutInfoZip;
    this.zplCheckoutInfoLoading = zplCheckoutInfoLoading;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required view under the given root and builds the binding, or throws if any
   * view is absent. It works on any already inflated view, not only one produced by inflate, as
   * long as that view contains all the listed ids and is itself a FrameLayout.
   */
  public static FragmentCheckoutInfoBinding bind(View view) {
    // Holds the id of the first required view that is not found.
    int id;
    // The labeled block lets each failed lookup jump past the return with break missingId, leaving
    // the code after the block to report the failure. A successful run never reaches that code,
    // because the block ends in a return.
    missingId: {
      // id is set before each lookup, so after a break it still names the view just searched for.
      // Moving the assignment after the lookup would report the wrong id.
      id = R.id.btnCheckoutInfoCancel;
      Button btnCheckoutInfoCancel = ViewFinder.find(view, R.id.btnCheckoutInfoCancel);
      if (btnCheckoutInfoCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckoutInfoCardExpirationEdit;
      TextView btnCheckoutInfoCardExpirationEdit = ViewFinder.find(view, R.id.btnCheckoutInfoCardExpirationEdit);
      if (btnCheckoutInfoCardExpirationEdit == null) {
        break missingId;
      }

      id = R.id.btnCheckoutInfoConfirm;
      Button btnCheckoutInfoConfirm = ViewFinder.find(view, R.id.btnCheckoutInfoConfirm);
      if (btnCheckoutInfoConfirm == null) {
        break missingId;
      }

      id = R.id.btnCheckoutInfoRemoveEntity;
      Button btnCheckoutInfoRemoveEntity = ViewFinder.find(view, R.id.btnCheckoutInfoRemoveEntity);
      if (btnCheckoutInfoRemoveEntity == null) {
        break missingId;
      }

      id = R.id.cbCheckoutInfoBillingSameAsShipping;
      CheckableFrameLayout cbCheckoutInfoBillingSameAsShipping = ViewFinder.find(view, R.id.cbCheckoutInfoBillingSameAsShipping);
      if (cbCheckoutInfoBillingSameAsShipping == null) {
        break missingId;
      }

      // Included layouts are found by their include id as a plain View, because the nested binding
      // needs only that root.
      id = R.id.checkoutInfoAddressErrorLabelComponent;
      View checkoutInfoAddressErrorLabelComponentRoot = ViewFinder.find(view, R.id.checkoutInfoAddressErrorLabelComponent);
      if (checkoutInfoAddressErrorLabelComponentRoot == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run.
      // Any exception it raises stops bind here, ahead of the remaining checks.
      LayoutValidationLabelComponentBinding checkoutInfoAddressErrorLabelComponent = LayoutValidationLabelComponentBinding.bind(checkoutInfoAddressErrorLabelComponentRoot);

      id = R.id.etxtCheckoutInfoAddress;
      EditText etxtCheckoutInfoAddress = ViewFinder.find(view, R.id.etxtCheckoutInfoAddress);
      if (etxtCheckoutInfoAddress == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoAddressLine2;
      EditText etxtCheckoutInfoAddressLine2 = ViewFinder.find(view, R.id.etxtCheckoutInfoAddressLine2);
      if (etxtCheckoutInfoAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoCardExpiration;
      ExpiryDateEditText etxtCheckoutInfoCardExpiration = ViewFinder.find(view, R.id.etxtCheckoutInfoCardExpiration);
      if (etxtCheckoutInfoCardExpiration == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoCardNumber;
      CardNumberEditText etxtCheckoutInfoCardNumber = ViewFinder.find(view, R.id.etxtCheckoutInfoCardNumber);
      if (etxtCheckoutInfoCardNumber == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoCardSecurityCode;
      CvcEditText etxtCheckoutInfoCardSecurityCode = ViewFinder.find(view, R.id.etxtCheckoutInfoCardSecurityCode);
      if (etxtCheckoutInfoCardSecurityCode == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. For example, if etxtCheckoutInfoCity and
      // vlCheckoutInfoZip are both missing, the break at the city lookup fires first, and the
      // message names only the city id.
      id = R.id.etxtCheckoutInfoCity;
      EditText etxtCheckoutInfoCity = ViewFinder.find(view, R.id.etxtCheckoutInfoCity);
      if (etxtCheckoutInfoCity == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoFirstName;
      EditText etxtCheckoutInfoFirstName = ViewFinder.find(view, R.id.etxtCheckoutInfoFirstName);
      if (etxtCheckoutInfoFirstName == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoLastName;
      EditText etxtCheckoutInfoLastName = ViewFinder.find(view, R.id.etxtCheckoutInfoLastName);
      if (etxtCheckoutInfoLastName == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoPhone;
      EditText etxtCheckoutInfoPhone = ViewFinder.find(view, R.id.etxtCheckoutInfoPhone);
      if (etxtCheckoutInfoPhone == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoState;
      EditText etxtCheckoutInfoState = ViewFinder.find(view, R.id.etxtCheckoutInfoState);
      if (etxtCheckoutInfoState == null) {
        break missingId;
      }

      id = R.id.etxtCheckoutInfoZip;
      EditText etxtCheckoutInfoZip = ViewFinder.find(view, R.id.etxtCheckoutInfoZip);
      if (etxtCheckoutInfoZip == null) {
        break missingId;
      }

      id = R.id.evCheckoutInfo;
      ErrorView evCheckoutInfo = ViewFinder.find(view, R.id.evCheckoutInfo);
      if (evCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.imgCheckoutInfoCartType;
      ImageView imgCheckoutInfoCartType = ViewFinder.find(view, R.id.imgCheckoutInfoCartType);
      if (imgCheckoutInfoCartType == null) {
        break missingId;
      }

      id = R.id.nsvCheckoutInfo;
      NestedScrollView nsvCheckoutInfo = ViewFinder.find(view, R.id.nsvCheckoutInfo);
      if (nsvCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.toolbarCheckoutInfo;
      ToolbarView toolbarCheckoutInfo = ViewFinder.find(view, R.id.toolbarCheckoutInfo);
      if (toolbarCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.txtCheckoutInfoBillingAddress;
      TextView txtCheckoutInfoBillingAddress = ViewFinder.find(view, R.id.txtCheckoutInfoBillingAddress);
      if (txtCheckoutInfoBillingAddress == null) {
        break missingId;
      }

      id = R.id.txtCheckoutInfoCard;
      TextView txtCheckoutInfoCard = ViewFinder.find(view, R.id.txtCheckoutInfoCard);
      if (txtCheckoutInfoCard == null) {
        break missingId;
      }

      id = R.id.txtCheckoutInfoCardNumber;
      AppCompatTextView txtCheckoutInfoCardNumber = ViewFinder.find(view, R.id.txtCheckoutInfoCardNumber);
      if (txtCheckoutInfoCardNumber == null) {
        break missingId;
      }

      id = R.id.txtCheckoutInfoCardSecurityCode;
      AppCompatTextView txtCheckoutInfoCardSecurityCode = ViewFinder.find(view, R.id.txtCheckoutInfoCardSecurityCode);
      if (txtCheckoutInfoCardSecurityCode == null) {
        break missingId;
      }

      id = R.id.txtCheckoutInfoTitle;
      TextView txtCheckoutInfoTitle = ViewFinder.find(view, R.id.txtCheckoutInfoTitle);
      if (txtCheckoutInfoTitle == null) {
        break missingId;
      }

      id = R.id.vfCheckoutInfo;
      ViewFlipper vfCheckoutInfo = ViewFinder.find(view, R.id.vfCheckoutInfo);
      if (vfCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.vgCheckoutInfoAddress;
      LinearLayoutCompat vgCheckoutInfoAddress = ViewFinder.find(view, R.id.vgCheckoutInfoAddress);
      if (vgCheckoutInfoAddress == null) {
        break missingId;
      }

      id = R.id.vgCheckoutInfoBtnCart;
      FrameLayout vgCheckoutInfoBtnCart = ViewFinder.find(view, R.id.vgCheckoutInfoBtnCart);
      if (vgCheckoutInfoBtnCart == null) {
        break missingId;
      }

      id = R.id.vgCheckoutInfoCard;
      LinearLayout vgCheckoutInfoCard = ViewFinder.find(view, R.id.vgCheckoutInfoCard);
      if (vgCheckoutInfoCard == null) {
        break missingId;
      }

      id = R.id.vgCheckoutInfoRemoveEntity;
      LinearLayout vgCheckoutInfoRemoveEntity = ViewFinder.find(view, R.id.vgCheckoutInfoRemoveEntity);
      if (vgCheckoutInfoRemoveEntity == null) {
        break missingId;
      }

      // ValidationLayout lookups start here, after every EditText, toolbar, flipper and container
      // id has already been found.
      id = R.id.vlCheckoutInfoAddress;
      ValidationLayout vlCheckoutInfoAddress = ViewFinder.find(view, R.id.vlCheckoutInfoAddress);
      if (vlCheckoutInfoAddress == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoAddressLine2;
      ValidationLayout vlCheckoutInfoAddressLine2 = ViewFinder.find(view, R.id.vlCheckoutInfoAddressLine2);
      if (vlCheckoutInfoAddressLine2 == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoCardExpiration;
      ValidationLayout vlCheckoutInfoCardExpiration = ViewFinder.find(view, R.id.vlCheckoutInfoCardExpiration);
      if (vlCheckoutInfoCardExpiration == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoCardNumber;
      ValidationLayout vlCheckoutInfoCardNumber = ViewFinder.find(view, R.id.vlCheckoutInfoCardNumber);
      if (vlCheckoutInfoCardNumber == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoCardSecurityCode;
      ValidationLayout vlCheckoutInfoCardSecurityCode = ViewFinder.find(view, R.id.vlCheckoutInfoCardSecurityCode);
      if (vlCheckoutInfoCardSecurityCode == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoCity;
      ValidationLayout vlCheckoutInfoCity = ViewFinder.find(view, R.id.vlCheckoutInfoCity);
      if (vlCheckoutInfoCity == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoFirstName;
      ValidationLayout vlCheckoutInfoFirstName = ViewFinder.find(view, R.id.vlCheckoutInfoFirstName);
      if (vlCheckoutInfoFirstName == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoLastName;
      ValidationLayout vlCheckoutInfoLastName = ViewFinder.find(view, R.id.vlCheckoutInfoLastName);
      if (vlCheckoutInfoLastName == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoPhone;
      ValidationLayout vlCheckoutInfoPhone = ViewFinder.find(view, R.id.vlCheckoutInfoPhone);
      if (vlCheckoutInfoPhone == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoState;
      ValidationLayout vlCheckoutInfoState = ViewFinder.find(view, R.id.vlCheckoutInfoState);
      if (vlCheckoutInfoState == null) {
        break missingId;
      }

      id = R.id.vlCheckoutInfoZip;
      ValidationLayout vlCheckoutInfoZip = ViewFinder.find(view, R.id.vlCheckoutInfoZip);
      if (vlCheckoutInfoZip == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every earlier check
      // passed.
      id = R.id.zplCheckoutInfoLoading;
      ZiipProgressLayout zplCheckoutInfoLoading = ViewFinder.find(view, R.id.zplCheckoutInfoLoading);
      if (zplCheckoutInfoLoading == null) {
        break missingId;
      }

      // All lookups succeeded, so the root is cast and every reference is passed in one call. The
      // FrameLayout cast is the only step left that can still throw.
      return new FragmentCheckoutInfoBinding((FrameLayout) view, btnCheckoutInfoCancel,
          btnCheckoutInfoCardExpirationEdit, btnCheckoutInfoConfirm, btnCheckoutInfoRemoveEntity,
          cbCheckoutInfoBillingSameAsShipping, checkoutInfoAddressErrorLabelComponent,
          etxtCheckoutInfoAddress, etxtCheckoutInfoAddressLine2, etxtCheckoutInfoCardExpiration,
          etxtCheckoutInfoCardNumber, etxtCheckoutInfoCardSecurityCode, etxtCheckoutInfoCity,
          etxtCheckoutInfoFirstName, etxtCheckoutInfoLastName, etxtCheckoutInfoPhone,
          etxtCheckoutInfoState, etxtCheckoutInfoZip, evCheckoutInfo, imgCheckoutInfoCartType,
          nsvCheckoutInfo, toolbarCheckoutInfo, txtCheckoutInfoBillingAddress, txtCheckoutInfoCard,
          txtCheckoutInfoCardNumber, txtCheckoutInfoCardSecurityCode, txtCheckoutInfoTitle,
          vfCheckoutInfo, vgCheckoutInfoAddress, vgCheckoutInfoBtnCart, vgCheckoutInfoCard,
          vgCheckoutInfoRemoveEntity, vlCheckoutInfoAddress, vlCheckoutInfoAddressLine2,
          vlCheckoutInfoCardExpiration, vlCheckoutInfoCardNumber, vlCheckoutInfoCardSecurityCode,
          vlCheckoutInfoCity, vlCheckoutInfoFirstName, vlCheckoutInfoLastName, vlCheckoutInfoPhone,
          vlCheckoutInfoState, vlCheckoutInfoZip, zplCheckoutInfoLoading);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message is readable rather than a bare integer.
    String missingId = view.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code catching other exception types will
    // not intercept it. For example, if only zplCheckoutInfoLoading is absent, the message is the
    // fixed prefix followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent and no attaching. With no parent, the layout parameters
   * declared on the layout's root element are not generated for the returned root.
   */
  public static FragmentCheckoutInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  public static FragmentCheckoutInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot always false, so the call returns the layout's own root rather
    // than the parent. Passing parent still lets the inflater build layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_checkout_info, parent, false);
    // Attaching is done by hand after inflation, so in both cases root is the layout root that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }
}
