// Stand-in for the B4X HttpUtils2Service module (nothing in the app calls it; its fields' type).
package br.com.as2.aplicativos.daystickers;

public class httputils2service {
}
