/*
 * Binds the activity_login layout to typed fields that callers use to read the two text inputs and
 * to react to the button. The layout is a RelativeLayout with a Button, two EditTexts, two
 * LinearLayouts, a TextView and an ImageView. inflate builds the tree and passes it to bind. bind
 * checks seven IDs in order and returns one object, or throws for the first missing ID.
 */
package com.gallalix.progres.agronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallalix.progres.agronic.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout lLoginForm;

  @NonNull
  public final LinearLayout lLoginLogo;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so only bind creates instances, and only once all seven views were found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button bLogin,
      @NonNull EditText etLogin, @NonNull EditText etPassword, @NonNull LinearLayout lLoginForm,
      @NonNull LinearLayout lLoginLogo, @NonNull TextView loginRegister, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.lLoginForm = lLoginForm;
    this.lLoginLogo = lLoginLogo;
    this.loginRegister = loginRegister;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call; the parent only shapes the root's layout parameters.
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is written before each lookup. For example, if et_password is absent, b_login and
    // et_login are found first, id holds R.id.et_password at the break, and the message names it.
    missingId: {
      id = R.id.b_login;
      Button bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.l_login_form;
      LinearLayout lLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (lLoginForm == null) {
        break missingId;
      }

      id = R.id.l_login_logo;
      LinearLayout lLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (lLoginLogo == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast comes after all lookups pass, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, bLogin, etLogin, etPassword,
          lLoginForm, lLoginLogo, loginRegister, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
