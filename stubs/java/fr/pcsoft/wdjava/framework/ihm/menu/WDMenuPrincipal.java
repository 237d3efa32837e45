// Stands in for the runtime's WDMenuPrincipal: a window's main menu, shown as its activity's options menu.
package fr.pcsoft.wdjava.framework.ihm.menu;

public class WDMenuPrincipal extends WDMenu {
}
