/*
 * Shows a full-screen explainer with an image at the top, a localized title and body in the
 * middle, and a full-width continue button at the bottom. All visible wording comes from the
 * CaseStatusLocale passed in, so changing the language means passing a different locale. Tapping
 * the button only invokes onContinue, and the caller decides what happens next. No state is held
 * here.
 */
package com.calralia.casestatus.language

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calralia.casestatus.R

@Composable
fun LanguageExplainer(locale: CaseStatusLocale, onContinue: () -> Unit) {
    // SpaceBetween pins the image to the top and the button to the bottom, while the weighted text
    // column takes whatever height is left between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE6EBF1))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Image(
            painter = painterResource(R.drawable.translation),
            contentDescription = "Translation icon",
            modifier = Modifier.size(128.dp)
        )
        ExplainerText(locale = locale)
        ExplainerContinueButton(onContinue = onContinue, locale = locale)
    }
}

@Composable
private fun ColumnScope.ExplainerText(locale: CaseStatusLocale) {
    // weight(1F) is only available inside ColumnScope, which is why ExplainerText is declared as a
    // ColumnScope extension and must be called from a Column.
    Column(
        modifier = Modifier.weight(1F),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The title and body share colour, size and centring and differ only in the bold versus
        // regular font, so the title stands out by weight alone.
        Text(
            text = locale.explainerTitle,
            color = Color(0xFF505D79),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.source_sans_pro_bold)),
            textAlign = TextAlign.Center
        )
        Text(
            text = locale.explainerBody,
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF505D79),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.source_sans_pro_regular)),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ExplainerContinueButton(onContinue: () -> Unit, locale: CaseStatusLocale) {
    // The button is always enabled, so onContinue can fire on every tap, including repeated taps.
    Button(
        onClick = { onContinue() },
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.greyDark)
        )
    ) {
        Text(
            text = locale.explainerContinue,
            modifier = Modifier.padding(vertical = 12.dp),
            fontSize = 18.sp
        )
    }
}

/**
 * Renders the screen with the EnUs locale and a no-op callback for design-time checks.
 */
@Preview
@Composable
private fun LanguageExplainerPreview() {
    LanguageExplainer(locale = CaseStatusLocale.EnUs, onContinue = {})
}
