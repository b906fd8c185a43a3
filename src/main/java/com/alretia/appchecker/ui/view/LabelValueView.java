/*
 * Shows a row with an optional icon, a label and a value text, inflated from a layout whose three
 * children are found in the constructor. The initial label, text and icon come from styled
 * attributes. The accessors read or write the child views directly, so the class keeps no copy of
 * these values. The icon view is hidden whenever no drawable or resource is set.
 */
package com.alretia.appchecker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.alretia.appcheckes.R;

import app.base.AppStyleables;
import app.databinding.TextIconBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LabelValueView extends ConstraintLayout {
	public final TextIconBinding binding;

	public final CharSequence getLabel() {
		return binding.tvLabel.getText();
	}

	public final void setLabel(CharSequence charSequence) {
		binding.tvLabel.setText(charSequence);
	}

	public final CharSequence getText() {
		return binding.tvText.getText();
	}

	public final void setText(CharSequence charSequence) {
		binding.tvText.setText(charSequence);
	}

	public final Drawable getIcon() {
		return binding.ivIcon.getDrawable();
	}

	/**
	 * A null drawable sets the icon view to GONE, so it takes no space; any other drawable makes
	 * it visible.
	 */
	public final void setIcon(Drawable drawable) {
		AppCompatImageView appCompatImageView = binding.ivIcon;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivIcon");
		appCompatImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
		appCompatImageView.setImageDrawable(drawable);
	}

	/**
	 * Resource id 0 means no image and hides the icon; any other id shows it and loads that
	 * resource.
	 */
	public final void setIconResource(int i) {
		AppCompatImageView appCompatImageView = binding.ivIcon;
		Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivIcon");
		appCompatImageView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
		appCompatImageView.setImageResource(i);
	}

	/**
	 * Inflates the layout, then finds the icon, label and text views in that order; missingId
	 * tracks the view being searched, so the exception names the first one that is missing.
	 */
	public LabelValueView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		Intrinsics.checkNotNullParameter(context, "context");
		LayoutInflater.from(context).inflate(R.layout.view_label_value, this);
		int missingId = R.id.ivIcon;
		AppCompatImageView iconView = (AppCompatImageView) findViewById(R.id.ivIcon);
		if (iconView != null) {
			missingId = R.id.tvLabel;
			MaterialTextView labelView = (MaterialTextView) findViewById(R.id.tvLabel);
			if (labelView != null) {
				missingId = R.id.tvText;
				MaterialTextView textView = (MaterialTextView) findViewById(R.id.tvText);
				if (textView != null) {
					binding = new TextIconBinding(this, iconView, labelView, textView);
					int[] attrs = AppStyleables.styleableAttrs;
					Intrinsics.checkNotNullExpressionValue(attrs, "LabelValueView");
					TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, 0, 0);
					Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(s…efStyleAttr, defStyleRes)");
					// Attribute index 0 is the label, 2 the text and 1 the icon; an absent
					// attribute yields null, which clears that text or hides the icon.
					setLabel(obtainStyledAttributes.getText(0));
					setText(obtainStyledAttributes.getText(2));
					setIcon(obtainStyledAttributes.getDrawable(1));
					// Recycled only after all three values have been read.
					obtainStyledAttributes.recycle();
					return;
				}
			}
		}
		String resourceName = getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
