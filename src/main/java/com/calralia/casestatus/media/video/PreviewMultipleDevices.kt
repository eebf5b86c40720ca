package com.calralia.casestatus.media.video

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Shows a composable preview on a phone, a small phone and a tablet. */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Small phone", device = "spec:width=360dp,height=640dp,dpi=320", showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class PreviewMultipleDevices
