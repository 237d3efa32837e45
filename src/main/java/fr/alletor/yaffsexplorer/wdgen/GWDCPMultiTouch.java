/*
 * Offers one procedure that ignores its view name and returns 0.
 */
package fr.alletor.yaffsexplorer.wdgen;

import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

class GWDCPMultiTouch extends WDCollProcAndroid
 {
  public static int classMultiTouchController(String sUnNomDeVue) 
   {
   return 0;
   } 
 };
