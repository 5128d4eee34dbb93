// Stand-in for the B4X B4XCollections module (nothing in the app calls it; its fields' type).
package br.com.as2.aplicativos.daystickers;

public class b4xcollections {
}
