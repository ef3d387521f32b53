/*
 * Flutter host activity with no added behavior; plugins attach through the embedding.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {
}
