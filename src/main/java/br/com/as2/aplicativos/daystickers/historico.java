package br.com.as2.aplicativos.daystickers;

// Empty module: nothing calls it; other modules only hold fields of this type.
public class historico {
}
